/*
 * Holds app-wide settings for hot-start timing, splash timeout, interstitial ads, channels,
 * agreements and permissions, with defaults and Parcelable support. adConf picks which ad
 * configuration to use. save stores the object in MMKV and then passes it to GlobalInstance.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.share.CoreMMKV
import android.os.Parcelable
import app.features.FeatureFlags
import com.mivono.data_core.interactor.UseCase
import com.mivono.data_core.model.BaseBean
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonConfig(
    var hotTime: Long = 150L, // 热启动间隔
    var splashAdTimeOut: Long = 5200L, // 开屏毫秒数
    var marketReview: Boolean = false, // 商店审核
    var insertSkipTimes: Int = 0, // 插屏广告倒数秒
    var showInsertAd: Boolean = true, // 是否展示插屏广告
    var showStaticAd: Boolean = true, // 是否展示静态插屏广告
    var staticSkipTimes: Int = 0, // 静态插屏
    var maxAdTimes: Int = 500, // 最大次数
    var videoTimeout: Long = 5000, // 视频广告完成时间
    var largeImageSkip: Int = 0, // 插屏图片广告退出
    var showLargeImage: Boolean = false, // 插屏图片广告开关
    var channels: ArrayList<String>? = null,
    var agreements: ArrayList<ChannelConf>? = null,
    var ysdk: ArrayList<ChannelConf>? = null,
    var androidAdConf: AndroidAdConf? = null,
    var onlineReport: Boolean = false,//在线上报
    var newCheckStrategy: ArrayList<ChannelConf>? = null,//新的渠道检测策略
    var permissions: ArrayList<PermissionConf>? = null,
    var oaidCert: String? = null,
    var protocolCompany: String? = null,
) : BaseBean(), Parcelable {
    /**
     * Left out of the parcel and built only on first access, so a copy read back from a parcel
     * builds its own value again.
     */
    @IgnoredOnParcel
    val testAd: AndroidAdConf by lazy {
        AndroidAdConf(
            1001179,
            1001176,
            1001180,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1001178,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1001177,
            1001174,
            1001175,
            null,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * If androidAdConf is null and either feature flag check is true, testAd is returned. If both
     * checks are false, the result is the null androidAdConf.
     */
    fun adConf() = androidAdConf ?: if (
        FeatureFlags.isSecondaryContains()
        || FeatureFlags.isPrimaryContains()
    ) {// 测试包的话使用测试的广告下发
        testAd
    } else androidAdConf

    fun save() {
        // The key is the class's full name, so each save overwrites the single stored copy.
        CoreMMKV.mmkv.encode(CommonConfig::class.java.name, this)
        GlobalInstance.setCommonConfig(this)
    }
}
