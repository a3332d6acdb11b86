package crypto

/**
 * The one home of the app's hidden strings. No key is applied: the byte forms give their bytes as they are and the
 * text form gives its text as it is.
 */
object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, keys: ByteArray): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decrypt(bytes: ByteArray, keys: ByteArray): String = decode(bytes, keys)

    @Suppress("UNCHECKED_CAST")
    fun <T> decode(bytes: String, keys: String): T = bytes as T
}
