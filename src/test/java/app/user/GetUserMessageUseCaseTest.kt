/*
 * Fetches the user through GetUserMessageUseCase against BackendStandIn and checks both sides of
 * the Either. The server's balance comes back as userData.amount. A stopped server or no active
 * network comes back as a NetworkException on the Left.
 */
package app.user

import android.content.Context
import android.net.ConnectivityManager
import backend.BackendStandIn
import com.cyroro.wdqcz.entity.UserMessage
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class GetUserMessageUseCaseTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    private fun fetch(): Either<Exception, UserMessage> {
        var result: Either<Exception, UserMessage>? = null
        GetUserMessageUseCase(AppRepository.RepositoryHolder.repository)(Unit) { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun theUserComesBackFromTheServer() {
        BackendStandIn.state.current.balance = 1234L
        val message = fetch().fold({ throw it }) { it }
        assertEquals(1234L, message.userData?.amount?.toLong())
    }

    @Test
    fun anUnreachableServerAndNoNetworkComeBackAsLeft() {
        // The server is stopped outside the try, and finally restarts it even if the assertion
        // fails. This keeps it running for the no-network case below.
        BackendStandIn.stop()
        try {
            assertTrue(fetch().fold({ it }) { null } is NetworkException)
        } finally {
            BackendStandIn.start()
        }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's ConnectivityManager shadow now reports no active network, while the server
        // is running again.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertTrue(fetch().fold({ it }) { null } is NetworkException)
    }
}
