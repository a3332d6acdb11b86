/*
 * Holds the process-wide session state (authorization value, the token taken from it, current user
 * and common config) and lazily built repository and use cases. onInit runs on ON_CREATE of the
 * lifecycle this observer is added to; it sets up storage, headers and device info, then reloads
 * the saved authorization, user and config. Until then the getters return null or an empty token.
 * setAuthorization and saveAuthorization keep the shared header map and token in step with the
 * authorization, and logout clears them together with the stored copies.
 */
package com.cyroro.wdqcz.global

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.download.VideoCache
import app.features.FeatureFlags
import app.store.AppRepository
import app.store.DeleteEntityUseCase
import app.store.FlagSettings
import app.store.LoadConfigUseCase
import app.store.LoadUserUseCase
import app.store.SaveConfigUseCase
import app.store.SaveUserUseCase
import app.system.Preconditions
import com.arialyy.aria.core.Aria
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.entity.User
import crypto.StringDecoder

object GlobalInstance : LifecycleObserver {
    private var authorization: String? = null
    /**
     * Only this field is volatile, so a config written by restoreConfig or setCommonConfig on one
     * thread is seen by readers on others; the other fields have no such guarantee.
     */
    @Volatile
    private var commonConfig: CommonConfig? = null
    private var currentUser: User? = null
    /**
     * Stays empty until setAuthorization finds a second part, and is reset to empty by logout.
     */
    private var token: String = ""

    /**
     * Each object is built on first use of its getter; the load use cases read appRepository, so
     * building one of them also builds the repository.
     */
    private val appRepositoryLazy = lazy { AppRepository() }
    private val loadUserUseCaseLazy = lazy { LoadUserUseCase(appRepository) }
    private val saveUserUseCaseLazy = lazy { SaveUserUseCase() }
    private val deleteEntityUseCaseLazy = lazy { DeleteEntityUseCase() }
    private val loadConfigUseCaseLazy = lazy { LoadConfigUseCase(appRepository) }
    private val saveConfigUseCaseLazy = lazy { SaveConfigUseCase() }

    val appRepository get() = appRepositoryLazy.value
    val saveConfigUseCase get() = saveConfigUseCaseLazy.value
    val deleteEntityUseCase get() = deleteEntityUseCaseLazy.value

    /**
     * This and the other yes/no checks below decode their strings with StringDecoder on every
     * call, so nothing is cached between calls.
     */
    fun isStagingBuild(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun getAuthorization() = authorization

    fun getCommonConfig() = commonConfig
    fun getCurrentUser(): User? {
        return currentUser
    }

    fun getToken(): String {
        return token
    }

    fun isTestBuild(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    // True unless a non-anonymous user with a WeChat code is stored
    fun needsLogin(): Boolean {
        // The elvis binds tighter than the "or", so a null user gives true; a non-anonymous user
        // whose wxCode is "" also gives true.
        return currentUser?.isAnonymous ?: true || currentUser?.wxCode.isNullOrEmpty()
    }

    /**
     * Only a loaded config with marketReview exactly false settles this at once; with no config, a
     * first launch outside the region list on a non-preview build still counts as ad-free.
     */
    fun isAdFree(): Boolean = commonConfig?.marketReview == false ||
            (App.isFirstLaunch() && !isInRegionList() && !isPreviewBuild())

    fun isDevBuild(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Membership test against the quaternaryNames list in FeatureFlags.
     */
    fun isInRegionList(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) in FeatureFlags.quaternaryNames

    fun isPreviewBuild(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun isInRegionListAlt(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) in FeatureFlags.tertiaryNames

    /**
     * The database and MMKV are set up before the saved authorization, user and config are read
     * from MMKV below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onInit() {
        CoreDatabase.init(BaseApplication.getContext())
        CoreMMKV.init(BaseApplication.getContext())
        Common.init(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            FeatureFlags.firstConstant,
            FeatureFlags.secondConstant
        )
        // With nothing stored, the default "" is passed on, so authorization becomes an empty
        // string rather than null and the header is still written.
        setAuthorization(
            CoreMMKV.mmkv.decodeString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ""
            )
        )

        restoreUser()
        restoreConfig()
        DeviceInfo.init(BaseApplication.getContext())
        App.isAdult = FlagSettings.secondaryFlag
        Preconditions.checkSingle(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        Aria.init(BaseApplication.getContext())
        VideoCache.ensureCacheDir()
    }

    /**
     * Only the user and config are dropped; the authorization, the token and the header stay as
     * they were.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onTerminate() {
        currentUser = null
        commonConfig = null
    }

    fun isDemoBuild(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun isBetaBuild(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun isEmulator(): Boolean = DeviceInfo.getModel() ==
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )


    fun restoreConfig() {
        // Reads the config stored under its class name, so it stays null when no config has been
        // saved.
        commonConfig =
            CoreMMKV.mmkv.decodeParcelable(
                CommonConfig::class.java.name,
                CommonConfig::class.java
            )
        // Kotlin string concatenation turns a null config into the text "null", so this call also
        // runs when nothing was restored.
        Preconditions.checkSingle(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + commonConfig
        )
    }

    fun restoreUser() {
        // A missing entry becomes an empty string before parsing; logout deletes the entity under
        // this same class-name key.
        currentUser =
            GsonHelper.toEntity(
                CoreMMKV.mmkv.decodeString(User::class.java.name, null) ?: "",
                User::class.java
            )
    }

    fun logout() {
        authorization = null
        Common.headers.remove(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        token = ""
        currentUser?.delete()
        currentUser = null
        // The result arrives in a callback; a failure is only printed and success is ignored, so
        // logout does not wait for or react to it.
        deleteEntityUseCase.invoke(User::class.java.name) {
            it.fold({ e -> e.printStackTrace() }, {})
        }
        // Writing an empty value means the next onInit restores "" instead of the old
        // authorization.
        CoreMMKV.mmkv.encode(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), ""
        )
    }

    /**
     * True as soon as any one of the four checks is true.
     */
    fun isRestrictedDevice() =
        isInRegionListAlt() || isInRegionList() || isPreviewBuild() || isTestBuild()

    /**
     * A null config passes the first test because null is not false, so with no config, no first
     * launch and no emulator match this gives true.
     */
    fun shouldShowPaywall(): Boolean =
        commonConfig?.marketReview != false && !App.isFirstLaunch() && !isEmulator()

    /**
     * A null value clears only the field; the header and token keep their last values.
     */
    fun setAuthorization(authorization: String?) {
        GlobalInstance.authorization = authorization
        if (authorization != null) {
            Common.headers[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )] =
                authorization
            // The token is the second part of the authorization value
            try {
                // With no second part, indexing throws, the exception is printed, and token keeps
                // its previous value.
                token = authorization.split(*charArrayOf())[1]
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    fun isLoginRequired(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun isGuestAllowed(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun isMockLogin(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun requiresAgreementConsent(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun isAlternateTheme(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun isAgreementForced(): Boolean = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) == StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /** Sets the authorization and keeps it where [onInit] reads it. */
    fun saveAuthorization(authorization: String?) {
        setAuthorization(authorization)
        // A null authorization is stored as "", matching what logout writes.
        CoreMMKV.mmkv.encode(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), authorization ?: ""
        )
    }

    /**
     * Neither setter writes to MMKV, so these values are lost on restart unless stored elsewhere.
     */
    fun setCommonConfig(commonConfig: CommonConfig?) {
        this.commonConfig = commonConfig
    }

    fun setCurrentUser(currentUser: User?) {
        this.currentUser = currentUser
    }

}
