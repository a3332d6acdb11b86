package ad.reward

import android.os.Looper
import backend.BackendStandIn
import com.cyroro.wdqcz.entity.AdReward
import com.mivono.data_core.functional.Either
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    @Test
    fun theServerPaysTheRewardOfThePositionSent() {
        BackendStandIn.state.videoRewards[7] = 300L
        assertEquals(300, fetch(7).fold({ throw it }) { it }.gold)
        assertEquals(300L, BackendStandIn.state.current.balance)
    }
}
