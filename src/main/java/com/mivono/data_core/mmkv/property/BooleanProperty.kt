/*
 * Backs a Boolean property with MMKV. The store comes from the lambda on each read and write, so
 * it can be created after the delegate; a missing key reads as the default.
 */
package com.mivono.data_core.mmkv.property

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean kept in [mmkv] under [key]. */
class BooleanProperty(private val mmkv: () -> MMKV, private val key: String, private val default: Boolean) :
    ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = mmkv().decodeBool(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        mmkv().encode(key, value)
    }
}
