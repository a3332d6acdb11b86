/*
 * Builds a route signature by joining fixed text, request values, device model and brand, then
 * Base64-encoding the result; null arguments appear as "null".
 */
package app.sign

import android.os.Build
import android.util.Base64

/**
 * 路由签名
 */
object RouteSigner {

    @JvmStatic
    fun buildSignature(route: String?, secret: String?, timestamp: String?, token: String?): String {
        val signSource = "1${timestamp}${route}${Build.MODEL}${Build.BRAND}${secret}${token}"
        val src = signSource.toByteArray()
        val result = Base64.encode(src, Base64.NO_WRAP)
        return String(result)
    }

}
