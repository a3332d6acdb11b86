package com.cyroro.wdqcz.business.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.AppRepository
import app.download.VideoCache
import app.market.MarketDataLoader
import app.usecase.AccessKeyUseCase
import app.usecase.BooleanCheckUseCase
import app.usecase.CommonConfigUseCase
import app.usecase.FakeVideoListUseCase
import app.usecase.MapRequestUseCase
import app.usecase.RegisterUseCase
import app.usecase.UserInfoUseCase
import com.cyroro.wdqcz.entity.AccessKey
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.global.GlobalInstance
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The start-up chain: access key, common config, device check and user. A failed step is retried [RETRIES] times,
 * then its code goes to [stateCodeData]: 0 key, 1 config, 2 device check, 4 user. A retry called with 0 fails at once.
 * An expired token goes to [tokenExpired] instead.
 */
class SplashViewModel : BaseViewModel() {
    private val accounts get() = AccountRepository.AccountRepositoryHolder.repository
    private val app get() = AppRepository.RepositoryHolder.repository

    /** A new access key was obtained at start. */
    val accessKeyLiveData = MutableLiveData<AccessKey>()
    /** The server's config arrived (already in GlobalInstance). */
    val configUpdates = MutableLiveData<CommonConfig>()
    /** The server's device check answer. */
    val deviceCheckPassed = MutableLiveData<Boolean>()
    val stateCodeData = MutableLiveData<Int>()
    /** The WeChat login gave an access key and the user. */
    val accessKeyUpdates = MutableLiveData<AccessKey>()

    fun fetchAccessKey(retry: Int = RETRIES) {
        RegisterUseCase(accounts).invoke(Unit, viewModelScope) {
            it.fold({ fail(it, 0, retry) { fetchAccessKey(retry - 1) } }, { key ->
                GlobalInstance.saveAuthorization(key.accessKey)
                accessKeyLiveData.value = key
            })
        }
    }

    fun fetchConfig(retry: Int = RETRIES) {
        CommonConfigUseCase(app).invoke(Unit, viewModelScope) {
            it.fold({ fail(it, 1, retry) { fetchConfig(retry - 1) } }, { config ->
                GlobalInstance.setCommonConfig(config)
                configUpdates.value = config
                fetchUser()
            })
        }
    }

    fun reportDeviceInfo(retry: Int = RETRIES) {
        BooleanCheckUseCase(accounts).invoke(deviceParams(), viewModelScope) {
            it.fold({ fail(it, 2, retry) { reportDeviceInfo(retry - 1) } }, { passed -> deviceCheckPassed.value = passed })
        }
    }

    fun fetchUser(retry: Int = RETRIES) {
        UserInfoUseCase(accounts).invoke(Unit, viewModelScope) {
            it.fold({ fail(it, 4, retry) { fetchUser(retry - 1) } }, { user ->
                user.save()
                GlobalInstance.setCurrentUser(user)
            })
        }
    }

    /** Sends the WeChat [code]; the access key and the user it gives are stored, then [accessKeyUpdates] fires. */
    fun authenticate(code: String) {
        AccessKeyUseCase(accounts).invoke(hashMapOf("code" to code), viewModelScope) { key ->
            key.fold(::handleFailure) {
                GlobalInstance.saveAuthorization(it.accessKey)
                UserInfoUseCase(accounts).invoke(Unit, viewModelScope) { user ->
                    user.fold(::handleFailure) { u ->
                        u.save()
                        GlobalInstance.setCurrentUser(u)
                        accessKeyUpdates.value = it
                    }
                }
            }
        }
    }

    /** Starts caching the videos the fake video screens play. */
    fun loadFakeVideos() {
        FakeVideoListUseCase(app).invoke(Unit, viewModelScope) {
            it.fold({}, { list -> MarketDataLoader.setVideo(list.list.firstOrNull()); list.list.forEach { video -> VideoCache.resolveUrl(video) } })
        }
    }

    /** Reports the first launch of each day. */
    fun recordDailyLaunch() {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        if (CoreMMKV.mmkv.decodeString(KEY_DAILY_LAUNCH, "") == today) return
        CoreMMKV.mmkv.encode(KEY_DAILY_LAUNCH, today)
        report("dailyLaunch")
    }

    /** Reports a launch that went through the login screen. */
    fun reportLaunch() = report("launch")

    private fun report(type: String) {
        MapRequestUseCase(accounts).invoke(deviceParams().apply { put("type", type) }, viewModelScope)
    }

    private fun deviceParams() = hashMapOf<String, Any>(
        "deviceId" to DeviceInfo.deviceId(), "model" to DeviceInfo.getModel(), "channel" to DeviceInfo.channel
    )

    private fun fail(e: Exception, code: Int, retry: Int, again: () -> Unit) {
        if (e is ClientException && e.code == TOKEN_EXPIRED) handleFailure(e)
        else if (retry > 0) again() else stateCodeData.value = code
    }

    companion object {
        const val RETRIES = 2
        private val KEY_DAILY_LAUNCH = SplashViewModel::class.java.name
    }
}
