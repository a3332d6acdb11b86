/*
 * Base64-decodes the signature and checks its plain source: a leading 1, the time, the route, the
 * device model and brand, the secret, then the token, joined with no separator.
 */
package app.sign

import android.os.Build
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteSignerTest {
    @Test
    fun signsRouteTimeDeviceSecretAndTokenInOrder() {
        val signature = RouteSigner.buildSignature("friend/bound", "s3", "1700", "tk")
        val source = String(Base64.decode(signature, Base64.NO_WRAP))
        assertEquals("11700friend/bound${Build.MODEL}${Build.BRAND}s3tk", source)
    }
}
