package hashing

import java.security.MessageDigest

/** A file-name-safe key for a URL: the hex MD5 of it. */
object UrlHasher {
    fun hash(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
