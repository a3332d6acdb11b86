/*
 * Sets up the AppLog analytics SDK and the MetaSec security SDK, keeps the device ID (did) and
 * install ID (iid) the two share in sync, and reports events through them. initSdk reads both IDs
 * from AppLog and builds the MetaSec config from them; if the did is still missing, it starts a
 * polling retry. IDs that arrive later, from the observer or from the poll, go through updateIds,
 * which pushes them into MetaSec and reports again. reportEvent hands the event to MetaSec and can
 * also send it to the server.
 */
package app.security

import android.content.Context
import android.util.Log
import app.account.AccountRepository
import app.usecase.MapRequestUseCase
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.bytedance.mobsec.metasec.ml.MSConfig
import com.bytedance.mobsec.metasec.ml.MSManagerUtils
import com.mivono.base.ui.BaseApplication
import com.mivono.device.DeviceInfo
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object AppLogManager {
    private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val reportSource = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 应用的唯一标识
    private var appKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Used only with appKey when building the MetaSec config in initSdk.
     */
    private var appSecret = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val reportEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Lazy, so the repository holder is first read when a server report is sent.
     */
    private val accountRepository by lazy {
        AccountRepository.AccountRepositoryHolder.repository
    }
    private val reporter by lazy {
        MapRequestUseCase(accountRepository)
    }

    /**
     * Starts out blank and is filled from AppLog.getIid by initSdk or the delayed poll.
     */
    private var installId = ""

    /**
     * While this is blank, reportEvent sends nothing to the server.
     */
    private var deviceId = ""

    private fun logDebug(
        msg: String,
        e: Throwable?
    ) {
        Log.d(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg)
        e?.printStackTrace()
    }

    /**
     * Sends AppLog's ID callbacks to updateIds and ignores the config and AB callbacks.
     */
    class AppLogDataObserver : IDataObserver {
        override fun onIdLoaded(did: String, iid: String, ssid: String) {
            updateIds(did, iid)
        }

        override fun onRemoteIdGet(
            changed: Boolean,
            did: String?,
            ssid: String,
            iid: String,
            oldDid: String,
            oldIid: String,
            oldSsid: String
        ) {
            // The did is nullable here, and a null did is skipped because updateIds takes a
            // non-null one.
            if (did != null) {
                updateIds(did, iid)
            }
        }

        override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {}

        override fun onRemoteAbConfigGet(changed: Boolean, config: JSONObject) {}

        override fun onAbVidsChange(vids: String, extraVids: String) {}
    }

    fun setDeviceId(did: String) {
        deviceId = did
        if (did.isNotEmpty()) {
            // 成功返回did在日志中输出
            Log.d(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + did)
        }
    }

    /**
     * Checks every 3000 ms until AppLog returns a did. Each retry launches a new coroutine, and
     * there is no retry limit.
     */
    private fun loadIdsDelayed() {
        GlobalScope.launch(Dispatchers.Default) {
            delay(3000)
            val did = AppLog.getDid()
            setDeviceId(did)
            installId = AppLog.getIid()
            // Here deviceId is the did that setDeviceId stored just above.
            if (deviceId.isNotEmpty()) {
                updateIds(deviceId, installId)
            } else {
                loadIdsDelayed()
            }
        }
    }

    fun registerObserver() {
        AppLog.addDataObserver(AppLogDataObserver())
    }

    /**
     * @param isSendToServer 0: 只上传设备信息  其他需要同时上传到服务器
     */
    fun reportEvent(eventName: String, isSendToServer: Int = 0, conversationId: String? = null, msgType: Int? = null) {
        try {
            // MetaSec gets the event even when isSendToServer is 0. The safe call skips it when
            // there is no manager for appKey.
            MSManagerUtils.get(appKey)?.report(eventName)
            if (isSendToServer == 0) {
                return
            }
            if (deviceId.isNotEmpty()) {
                // Missing optional arguments get defaults. For example, reportEvent("x", 1) sends
                // msgType -1 and an empty conversationId along with the token and the did.
                val request = hashMapOf<String, Any>(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to reportSource,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to GlobalInstance.getToken(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to deviceId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to isSendToServer,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (msgType
                        ?: -1),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (conversationId
                        ?: ""),

                    )
                // The request runs on GlobalScope. A failure prints its stack trace, and a success
                // only writes a log line.
                reporter.invoke(request, GlobalScope) { result ->
                    result.fold({
                        it.printStackTrace()
                    }, {
                        Log.d(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateIds(did: String, iid: String) {
        try {
            // If the manager is null, setBDDeviceID throws a NullPointerException that is caught
            // below, but only after setDeviceId has already stored the did.
            val metaSecManager = MSManagerUtils.get(appKey)
            setDeviceId(did)
            metaSecManager.setBDDeviceID(did)
            metaSecManager.setInstallID(iid)
            // Uses the default isSendToServer of 0, so only MetaSec gets this event.
            reportEvent(reportEvent)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun initAppLog() {
        val config = InitConfig(appKey, DeviceInfo.channel)
        // The SDK's log output goes to logDebug, which adds a prefix and prints any throwable.
        config.setLogger { msg, e -> logDebug(msg, e) }
        config.setAutoStart(true)
        config.setUriConfig(0)
        AppLog.init(BaseApplication.instance, config)
    }

    fun initSdk(context: Context) {
        val did = AppLog.getDid()
        setDeviceId(did)
        // The retry is only scheduled here. MetaSec is still built right away and may get a blank
        // did, which updateIds fills in later.
        if (deviceId.isEmpty()) {
            loadIdsDelayed()
        }
        installId = AppLog.getIid()
        MSManagerUtils.init(
            context,
            MSConfig.Builder(appKey, appSecret).setBDDeviceID(deviceId).setClientType(1)
                .setChannel(DeviceInfo.channel).setInstallID(installId).build()
        )
        // Reports the startup event to MetaSec only, because isSendToServer defaults to 0.
        reportEvent(reportEvent)
    }
}
