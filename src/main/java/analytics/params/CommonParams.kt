/*
 * Gathers request-wide parameters into one mutable HashMap through chainable add methods. Each
 * method writes one value under a decoded key, taken from device info, Build, MMKV storage, global
 * session state or feature flags. addAllFields runs the per-field methods in a fixed chain and
 * then writes a further block of flags and config values. toMap returns this same map without
 * copying, so later puts stay visible to whoever holds it. A later put to the same key replaces
 * the earlier value, and null values are stored as null entries rather than left out.
 */
package analytics.params

import android.os.Build
import app.features.FeatureFlags
import app.location.LocationTracker
import com.mivono.common.AlienScreeUtils
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.extension.view.displayHeight
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.AppActivityObserver

class CommonParams {

  /**
   * Public through JvmField, so callers can also change the map directly without the builder
   * methods.
   */
  @JvmField
  val params = hashMapOf<String, Any?>()

  /**
   * Returns the live map; its type is read-only, but its contents still change with later puts.
   */
  fun toMap(): Map<String, Any?> {
    return params
  }

  /**
   * Replaces any earlier value for the key and accepts null.
   */
  fun put(key: String, value: Any?): CommonParams {
    params[key] = value
    return this
  }

  fun addAccountInfo(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getAuthorization())
    return this
  }

  fun addAddress(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), LocationTracker.address)
    return this
  }

  fun addDeviceId(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceId())
    return this
  }

  fun addManufacturer(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.MANUFACTURER)
    return this
  }

  fun addDeviceCode(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceCode())
    return this
  }


  /**
   * The extra puts after the chain run last, so any key they share with a chained method ends up
   * with their value. FeatureFlags.firstConstant is written both here and by addHardwareId.
   */
  fun addAllFields(): CommonParams {
    addDeviceBrand()
        .addCachedValue()
        .addDeviceId()
        .addSdkVersion()
        .addOsInfo()
        .addManufacturer()
        .addDeviceModel()
        .addDeviceFlag()
        .addConstants()
        .addDeviceCode()
        .addPlatform()
        .addOsRelease()
        .addAccountInfo()
        .addSessionId()
        .addNetworkType()
        .addBuildConstants()
        .addHardwareId()
        .addScreenHeight()
        .addAvatarUrl()
        .addAddress()

    // Stored as a Boolean here, while EventTracker sends the same check as 1 or 0.
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.needsLogin())
    // decodeBool falls back to true when the key has never been stored.
    put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
    )
    put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
    )
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.secondConstant)
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.firstConstant)
    // Inverted check: 1 when the device is not restricted, 0 when it is.
    put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        if (!GlobalInstance.isRestrictedDevice()) 1 else 0
    )
    // getCommonConfig is called separately for each of these two fields, and a null config stores
    // null for both.
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getCommonConfig()?.showStaticAd) //开屏广告
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getCommonConfig()?.staticSkipTimes)
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 572)
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppActivity.dspModel)
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), App.isDeviceCheckPassed)
    put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
    )
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isInRegionList())
    // These three flags are true only when the build or region check passes and
    // App.isDeviceCheckPassed is also true.
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isDemoBuild() && App.isDeviceCheckPassed)
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isBetaBuild() && App.isDeviceCheckPassed)
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isInRegionListAlt() && App.isDeviceCheckPassed)
    return this
  }

  fun addDeviceModel(): CommonParams {
    // Spaces are removed from the model, for example "Pixel 7" becomes "Pixel7".
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.MODEL.replace(" ", ""))
    return this
  }

  /**
   * Stores an empty string when MMKV has no value under the key.
   */
  fun addCachedValue(): CommonParams {
    put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    )
    return this
  }

  fun addConstants(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    return this
  }

  fun addOsRelease(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.RELEASE)
    return this
  }

  fun addBuildConstants(): CommonParams {
    put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    return this
  }

  fun addHardwareId(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.firstConstant)
    return this
  }

  fun addPlatform(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    return this
  }

  /**
   * Without a cocos activity it stores the raw screen height from App, unscaled. With one, it
   * scales the content height by 1334 over displayHeight and truncates: content 2200 and display
   * 2400 give 2200 × 0.5558 ≈ 1222.8, stored as 1222.
   */
  fun addScreenHeight(): CommonParams {

    val cocosActivity = AppActivityObserver.cocosActivity
    if (cocosActivity == null) {
      put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AlienScreeUtils.getScreenHeight(App.instance))
      return this
    }

    // scaled to a 1334-pixel-high design
    val screenHeight = (AlienScreeUtils.getContentHeight(cocosActivity) * (1334f / displayHeight())).toInt()
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), screenHeight)
    return this
  }

  /**
   * Stored as the integer API level, not a version string.
   */
  fun addSdkVersion(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.SDK_INT)
    return this
  }

  /**
   * Stores null when there is no current user.
   */
  fun addAvatarUrl(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getCurrentUser()?.photoUrl)
    return this
  }

  /**
   * Uses the same GlobalInstance.getToken value that EventTracker sends among its common fields.
   */
  fun addSessionId(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getToken())
    return this
  }

  fun addDeviceFlag(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceFlag())
    return this
  }

  fun addDeviceBrand(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceBrand())
    return this
  }

  /**
   * Picks one of two decoded constants using only FeatureFlags.isSecondaryContains; no network
   * state is read here.
   */
  fun addNetworkType(): CommonParams {
    put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        if (FeatureFlags.isSecondaryContains()) {
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    )
    return this
  }

  /**
   * Uses the same DeviceInfo.osInfo value that EventTracker adds to its common fields.
   */
  fun addOsInfo(): CommonParams {
    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.osInfo())
    return this
  }

}
