package com.mivono.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/** What the app reports about the device. Ids that the system doesn't give an app are empty. */
object DeviceInfo {
    private var androidId = ""
    private var uuid = ""

    /** The channel the build was published on (none here). */
    val channel: String = ""
    val macAddress: String = ""
    val imei: String = ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun init(context: Context) {
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        uuid = prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("uuid", it).apply() }
    }

    @JvmStatic
    fun getAndroidId(): String = androidId

    @JvmStatic
    fun getOaid(): String = ""

    /** The Android id, or an id made once for this install. */
    @JvmStatic
    fun deviceId(): String = androidId.ifEmpty { uuid }

    @JvmStatic
    fun deviceCode(): String = Build.DEVICE ?: ""

    @JvmStatic
    fun deviceFlag(): String = Build.FINGERPRINT ?: ""

    @JvmStatic
    fun deviceBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun osInfo(): String = Build.VERSION.RELEASE ?: ""
}
