/*
 * Decides whether the ad aggregation SDK needs setting up, builds its configuration from the
 * remote common config, device info and cached values, and hands out ad view objects by numeric
 * type. initSdk is the core path: it returns early for ad-free users, picks a permission entry for
 * the device channel, and chooses one of two auth controllers. It then initialises UserManager,
 * stores a UserProperty and registers whichever GDT, KS and TT app ids the config supplies.
 * Readiness is judged only by UserManager holding both a context and a user property, so
 * initIfNotReady and updateUserId fall back to initSdk until that property exists. A successful TT
 * init chains into the drama SDK through SdkInitListener.
 */
package app.ads.init

import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTLocation
import com.coohua.adsdkgroup.hit.UserProperty
import com.coohua.adsdkgroup.model.AdAuthCustomerController
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.entity.PermissionConf
import com.cyroro.wdqcz.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import adcallback.TtInitCallback
import adlog.SdkLog
import adsdk.UserManager
import api.AppUtils
import crypto.StringDecoder
import app.drama.DramaSdkManager
import app.features.FeatureFlags
import app.location.LocationTracker
import ad.nativeview.BaseAdView
import ad.nativeview.DrawAdViewer
import ad.nativeview.NativeAdView
import ad.nativeview.NativeAdViewer
import ad.nativeview.TemplateAdView
import app.security.AppLogManager
import app.system.Preconditions

/** 广告 SDK 初始化器，管理聚合广告 SDK 的初始化流程与用户属性配置 */
object AdSdkInitializer {

    /**
     * 检查广告 SDK 是否已就绪
     *
     * @return Boolean true 表示 Context 和 UserProperty 均已初始化
     */
    fun isAdReady(): Boolean = UserManager.instance.context != null && UserManager.instance.userProperty != null

    /**
     * 根据广告类型创建对应的展示视图
     *
     * @param type 广告类型 (1=Feed, 2=Draw, 3=Template)
     * @param useTemplate 是否优先使用模板视图
     * @return BaseAdView? 对应类型的广告视图，类型未知则返回 null
     */
    fun createProvider(type: Int, useTemplate: Boolean): BaseAdView? {
        // Maps type to a view: type 1 with useTemplate true gives NativeAdView and type 1 with
        // false gives NativeAdViewer. useTemplate is ignored for types 2 and 3, and any other type
        // yields null.
        return when (type) {
            1 -> if (useTemplate) NativeAdView() else NativeAdViewer()
            2 -> DrawAdViewer()
            3 -> TemplateAdView()
            else -> null
        }
    }

    /**
     * 如果广告 SDK 尚未就绪，则触发初始化
     *
     * @param coldBoot 是否冷启动
     * @param prefix 附加到日志的标识
     */
    fun initIfNotReady(coldBoot: Boolean, prefix: String) {
        // The precondition check runs on every call, before readiness is known, with a decoded
        // string followed by prefix.
        Preconditions.checkPair(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + prefix
        )
        if (!isAdReady()) {
            // Named arguments are needed because coldBoot comes first in initSdk's signature;
            // prefix is passed through unchanged.
            initSdk(prefix = prefix, coldBoot = coldBoot)
        }
    }

    /**
     * 根据类型获取广告视图，若配置缺失则提示错误
     *
     * @param type 广告类型 (1=Feed, 2=Draw, 3=Template)
     * @param useTemplate 是否优先使用模板视图
     * @return BaseAdView? 对应类型的广告视图
     */
    @JvmOverloads
    fun getProviderOrFail(type: Int, useTemplate: Boolean = false): BaseAdView? {
        val provider = createProvider(type, useTemplate)
        // A null result is reported through a toast and the SDK log but is still returned, so
        // callers must handle null themselves.
        if (provider == null) {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SdkLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return provider
    }

    /**
     * 初始化广告 SDK，配置用户属性并启动各子 SDK（GDT、KS、TT）
     *
     * @param coldBoot 是否冷启动
     * @param prefix 附加到日志的标识
     */
    fun initSdk(coldBoot: Boolean = true, prefix: String) {
        // Ad-free users get no SDK setup at all, so isAdReady stays false for them.
        if (GlobalInstance.isAdFree()) return
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + prefix
        Preconditions.checkPair(message)
        // filter becomes true only when the remote config lists the device channel among its
        // channels; it is later passed to initAdSdk.
        var filter = false
        val config = GlobalInstance.getCommonConfig()
        if (config?.channels?.contains(DeviceInfo.channel) == true) {
            filter = true
        }

        // Looks up the permission entry in up to three passes and stops at the first hit. The
        // first pass wants an entry whose comma-separated channel list contains the device
        // channel. The second wants a channel equal to a decoded value while the device channel
        // starts with a decoded prefix, and the third only the decoded channel value. Every pass
        // also requires compareVersions of a decoded string against the entry version to return
        // anything but -1. A null config or permission list leaves oaidBean null.
        var oaidBean: PermissionConf? = config?.permissions?.find {
            it.channel.split(',').contains(DeviceInfo.channel)
                    && AppUtils.compareVersions(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it.version
            ) != -1
        }

        if (oaidBean == null) {
            oaidBean = config?.permissions?.find {
                it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        && DeviceInfo.channel
                            .startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        && AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version) != -1
            } ?:
            config?.permissions?.find {
                it.channel == StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) && AppUtils.compareVersions(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    it.version
                ) != -1
            }
        }

        // 读取缓存的 OAID，缺省取请求头中的值
        val defaultAdOaid = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )]?.toString() ?: "")

        // A failure here is printed and posted to Bugly, and the user property is then never
        // assigned, so isAdReady keeps returning false; the app-id block below still runs.
        try {
            // Because && binds tighter than ||, emulators always get OaidAuthController, and other
            // devices get it only when a permission entry was found and App.isDeviceCheckPassed is
            // true; otherwise only the OAID is overridden.
            val controller = if (GlobalInstance.isEmulator() || oaidBean != null && App.isDeviceCheckPassed) {
                    OaidAuthController(defaultAdOaid)
                } else {
                    OaidOnlyAuthController(defaultAdOaid)
                }
            // initAdSdk receives the application context, the app, the authorization,
            // FeatureFlags.secondConstant, a decoded string, the channel filter, a literal true
            // and the chosen controller.
            UserManager.instance.initAdSdk(
                App.instance.applicationContext, App.instance,
                GlobalInstance.getAuthorization(), FeatureFlags.secondConstant,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                filter, true, controller
            )
            UserManager.instance.setRegionFilter(FeatureFlags.isSecondaryContains())

            // SDK debug logging is on when either feature flag check passes.
            SdkLog.debugEnabled = FeatureFlags.isFirstEquals() || FeatureFlags.isSecondaryContains()
            SdkLog.log(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + GlobalInstance.getToken()
            )

            val builder = UserProperty.Builder()
            // The user id is the token parsed as a Long, so a non-numeric token such as "abc"
            // becomes 0. The location here is fixed at 0.0, 0.0, while OaidAuthController reports
            // tracked coordinates separately.
            val property = builder.setAppid(FeatureFlags.secondConstant)
                .setOaid(defaultAdOaid)
                .setMac_Address(DeviceInfo.macAddress)
                .setUserid(GlobalInstance.getToken().toLongOrNull() ?: 0L)
                .setActiveChannel(DeviceInfo.channel)
                .setAnonymous(GlobalInstance.needsLogin())
                .setFilterRegion(false)
                .setIsColdBoot(coldBoot)
                .setVestPackge(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
                .setProduct(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
                .setLocation(arrayOf(0.0, 0.0))//经纬度
                .build()
            // Assigning the property is the last step of the block and is what makes isAdReady
            // true, provided UserManager also holds a context.
            UserManager.instance.userProperty = property

        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e))
        }

        try {
            // Each app id is applied only when the config, its adConf and that id are all
            // non-null; apply exposes the id as this.
            GlobalInstance.getCommonConfig()?.adConf()?.gdtAppId?.apply {
                Preconditions.checkSingle(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
                UserManager.instance.setGdtAppId(this)
            }
            GlobalInstance.getCommonConfig()?.adConf()?.ksAppId?.apply {
                Preconditions.checkSingle(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
                UserManager.instance.setKsAppId(this)
            }

            GlobalInstance.getCommonConfig()?.adConf()?.ttAppId?.apply {
                Preconditions.checkSingle(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
                // TT init reports back to SdkInitListener. The AppLogManager steps run right after
                // this call, whatever the callback later reports, in this order: observer
                // registration, app log init, SDK init.
                UserManager.instance.initTtAds(this, SdkInitListener())

                AppLogManager.apply { registerObserver(); initAppLog(); initSdk(BaseApplication.instance) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike the first catch, this report is posted together with the main thread.
            CrashReport.postCatchedException(
                RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e),
                ThreadUtils.mainThread
            )
        }
    }

    /**
     * 获取用户ID成功后，更新用户属性和授权信息
     */
    fun updateUserId(prefix: String) {
        // Ad-free users skip the update just as initSdk does.
        if (GlobalInstance.isAdFree()) return
        try {
            val property = UserManager.instance.userProperty
            // Without a stored property, a full initSdk runs with coldBoot defaulting to true;
            // otherwise only the user id and authorization are refreshed.
            if (property == null) {
                initSdk(prefix = prefix)
            } else {
                // The token is parsed as in initSdk, so a non-numeric token yields 0, and the
                // changed property is written back to UserManager.
                property.setUserid(GlobalInstance.getToken().toLongOrNull() ?: 0L)
                UserManager.instance.userProperty = property
                UserManager.instance.setAuthorization(GlobalInstance.getAuthorization())
            }
        } catch (e: Exception) {
            // Errors are only printed here, not sent to Bugly.
            e.printStackTrace()
        }
    }

    /**
     * Controller for emulators and permitted devices. It answers false to every permission query
     * shown and supplies the IMEI, MAC address, cached OAID and a location from LocationTracker
     * itself.
     */
    private class OaidAuthController(val oaid: String?) : AdAuthCustomerController() {

        override fun alist(): Boolean = false

        override fun isCanUsePhoneState(): Boolean = false

        override fun getDevImei(): String = DeviceInfo.imei

        override fun getDevOaid(): String? = oaid

        override fun getTTLocation(): LocationProvider {
            // A new TTLocation is built on every call, so it reflects LocationTracker's current
            // values.
            return TTLocation(LocationTracker.latitudeValue, LocationTracker.longitudeValue)
        }

        override fun isCanUseWriteExternal(): Boolean = false

        override fun getMacAddress(): String = DeviceInfo.macAddress

        override fun isCanUseWifiState(): Boolean = false

        override fun isCanUseLocation(): Boolean = false
    }

    /**
     * Overrides only the OAID; every other answer comes from AdAuthCustomerController's defaults.
     */
    private class OaidOnlyAuthController(val oaid: String?) : AdAuthCustomerController() {

        override fun getDevOaid(): String? = oaid

    }

    /**
     * Callback for TT init: success starts the drama SDK with an empty completion block, whatever
     * the success flag says, and failure only runs a precondition check with a decoded string.
     */
    private class SdkInitListener: TtInitCallback {
        override fun onSuccess(success: Boolean) {
            DramaSdkManager.initSdk(App.instance) {}
        }

        override fun onFailed(msg: String?) {
            Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
