/*
 * Encrypts text with an RSA public key supplied as Base64 X.509 text. encryptWithSelectedKey picks
 * one of two stored key texts, toPublicKey parses it, and encrypt splits the UTF-8 bytes into
 * blocks and returns one Base64 string of the joined cipher blocks. The transformation, key
 * algorithm, keys and charset are all read from StringDecoder when the class loads.
 */
package app.security

import android.util.Base64
import crypto.StringDecoder
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaCipher private constructor() {
	
	companion object {
		private val transformation = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		
		init {
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
		}
		
		private val primaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		
		private val secondaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		
		init {
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
		}
		
		@JvmStatic
		val instance = RsaCipher()
		
		private val charSet = Charset.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
	}
	
	fun encrypt(plainText: String, key: PublicKey?): String {
		val cipher = Cipher.getInstance(transformation)
		cipher.init(Cipher.ENCRYPT_MODE, key)
		val plainTextBytes = plainText.toByteArray(StandardCharsets.UTF_8)
		// one RSA block holds the key's size less its PKCS#1 padding: longer text is encrypted block by block
		val blockSize = cipher.getOutputSize(0) - 11
		val encryptedBytes = ByteArrayOutputStream()
		var offset = 0
		// The do-while runs once even for empty text, so one zero-length block is still encrypted
		// and returned.
		do {
			// With a 2048-bit key the output size is 256, so blocks hold 245 bytes. A 500-byte
			// text is cut into 245, 245 and 10 bytes, giving 768 cipher bytes.
			val length = minOf(blockSize, plainTextBytes.size - offset)
			encryptedBytes.write(cipher.doFinal(plainTextBytes, offset, length))
			offset += length
		} while (offset < plainTextBytes.size)
		return Base64.encodeToString(encryptedBytes.toByteArray(), Base64.NO_WRAP)
	}
	
	fun encryptWithSelectedKey(plainText: String, useSecondary: Boolean): String {
		val selectedKey = if (useSecondary) secondaryKey else primaryKey
		return encrypt(plainText, toPublicKey(selectedKey))
	}
	
	fun toPublicKey(publicKeyText: String): PublicKey {
		// The key text must be unwrapped Base64 of a DER-encoded X.509 public key, or decoding or
		// key generation throws.
		val publicKeyBytes = Base64.decode(publicKeyText, Base64.NO_WRAP)
		val x509KeySpec = X509EncodedKeySpec(publicKeyBytes)
		val algorithm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		val keyFactory = KeyFactory.getInstance(algorithm)
		return keyFactory.generatePublic(x509KeySpec)
	}
}
