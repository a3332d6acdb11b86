// Stand-in for Tencent MMKV: its native library can't load on the JVM. The members the app calls, storing for real
// in SharedPreferences (Parcelables as their marshalled bytes).
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: Float) = prefs.edit().putFloat(key, value).commit()
    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) {
            removeValueForKey(key)
            return true
        }
        // Real MMKV stores the marshalled bytes raw, but this stub keeps them as a Base64 string,
        // which decodeString on the same key also returns.
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return encode(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    // A value stored under another type reads as the default, as MMKV's typeless store doesn't fail.
    @JvmOverloads fun decodeBool(key: String, defaultValue: Boolean = false) = read(defaultValue) { prefs.getBoolean(key, defaultValue) }
    @JvmOverloads fun decodeInt(key: String, defaultValue: Int = 0) = read(defaultValue) { prefs.getInt(key, defaultValue) }
    @JvmOverloads fun decodeLong(key: String, defaultValue: Long = 0L) = read(defaultValue) { prefs.getLong(key, defaultValue) }
    @JvmOverloads fun decodeFloat(key: String, defaultValue: Float = 0f) = read(defaultValue) { prefs.getFloat(key, defaultValue) }
    @JvmOverloads fun decodeString(key: String, defaultValue: String? = null): String? = read(defaultValue) { prefs.getString(key, defaultValue) }

    private inline fun <T> read(defaultValue: T, get: () -> T): T =
        try { get() } catch (e: ClassCastException) { defaultValue }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun containsKey(key: String) = prefs.contains(key)
    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            val ctx = context ?: throw IllegalStateException("MMKV.initialize was not called")
            // Values live in the SharedPreferences file named mmkv_ plus the ID, not under the
            // directory initialize returns, where real MMKV keeps its files.
            return MMKV(ctx.getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE))
        }
    }
}
