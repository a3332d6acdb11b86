package preference

import com.mivono.data_core.mmkv.property.BooleanProperty
import com.tencent.mmkv.MMKV

/** A named store of settings; each setting is a property kept in its own MMKV file. */
open class PreferenceStore(private val name: String) {
    fun booleanProperty(key: String, default: Boolean) = BooleanProperty({ MMKV.mmkvWithID(name) }, key, default)
}
