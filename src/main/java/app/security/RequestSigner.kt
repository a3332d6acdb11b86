/*
 * Builds a signature for requests by joining the stored token, the current time, a kind, a path
 * and a body with dashes. It encrypts that string with RsaCipher's primary or secondary public
 * key. It returns the Base64 result, or an empty string if any step throws.
 */
package app.security

import android.util.Log
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder

class RequestSigner private constructor() {
	
	companion object {
		private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		
		init {
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
		}
		
		@JvmStatic
		val instance = RequestSigner()
	}
	
	fun buildSignature(
		kind: Int = 0,
		path: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
		body: String = "",
		useSecondaryKey: Boolean = false
	): String {
		var encrypted = ""
		
		try {
			val timestamp = System.currentTimeMillis()
			// A missing token becomes an empty first field, so the joined string then starts with
			// a dash.
			val token = GlobalInstance.getToken() ?: ""
			// token-timestamp-kind-path-body, encrypted with the selected public key
			val raw = "$token-$timestamp-$kind-$path-$body"
			
			val cipher = RsaCipher.instance
			
			encrypted = cipher.encryptWithSelectedKey(raw, useSecondaryKey) ?: ""
			
			Log.d(
				logTag,
				encrypted
			)
			
		} catch (e: Exception) {
			e.printStackTrace()
		}
		
		// Still empty when the token lookup or the encryption threw, because the catch keeps the
		// initial value.
		return encrypted
	}
}
