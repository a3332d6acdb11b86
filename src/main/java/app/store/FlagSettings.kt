/*
 * Singleton preference store holding two boolean flags, each defaulting to false, kept in a store
 * named by a decoded string.
 */
package app.store

import com.mivono.data_core.mmkv.property.BooleanProperty
import crypto.StringDecoder
import preference.PreferenceStore

object FlagSettings : PreferenceStore(StringDecoder.decode<String>(bytes="IM7LFNN3XHM8zs8Y+H9Q\n", keys="T6u+fZYTOR8=\n")) {

    var enabledFlag by booleanProperty(StringDecoder.decode<String>(bytes="", keys=""), false)

    var secondaryFlag by booleanProperty(StringDecoder.decode<String>(bytes="", keys=""), false)
}
