/*
 * Checks, against BackendStandIn, that FetchAdRewardUseCase returns the gold set for the position
 * it sends and credits that gold to the current user's balance. setUp starts and resets the
 * backend before each test.
 */
package ad.reward

import backend.BackendStandIn
import com.cyroro.wdqcz.entity.AdReward
import com.mivono.data_core.functional.Either
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class FetchAdRewardUseCaseTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    private fun fetch(position: Int): Either<Exception, AdReward> {
        var result: Either<Exception, AdReward>? = null
        FetchAdRewardUseCase(AdRewardRepository.RepositoryHolder.repository)(AdRewardRepository.RewardParams("", position)) { result = it }
        // The use case answers through its callback, so waitFor polls until result is set before
        // the !! below reads it.
        waitFor { result != null }
        return result!!
    }

    @Test
    fun theServerPaysTheRewardOfThePositionSent() {
        BackendStandIn.state.videoRewards[7] = 300L
        assertEquals(300, fetch(7).fold({ throw it }) { it }.gold)
        assertEquals(300L, BackendStandIn.state.current.balance)
    }
}
