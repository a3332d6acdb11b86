package app.withdraw

import ad.reward.AdRewardApi
import android.os.Looper
import backend.BackendStandIn
import com.cyroro.wdqcz.entity.AdReward
import com.cyroro.wdqcz.entity.WithdrawData
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetHelper
import com.mivono.data_core.interactor.UseCase
import com.mivono.data_core.model.BaseEntity
import com.mivono.data_core.repository.BaseRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call

// Through the data layer as the withdraw repository joins it (WithdrawRepositoryImpl itself waits for BaseApplication).
@RunWith(RobolectricTestRunner::class)
class WithdrawDataTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    private fun <T> fetch(default: T, call: () -> Call<BaseEntity<T>>): Either<Exception, T> {
        val useCase = object : UseCase<T, Unit>() {
            override suspend fun run(params: Unit) = object : BaseRepository {}.request(call(), { it }, default)
        }
        var result: Either<Exception, T>? = null
        useCase(Unit) { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    @Test
    fun rewardedVideoShowsOnTheWithdrawPageAndAWithdrawalInTheRecords() {
        repeat(3) { fetch(AdReward()) { AdRewardApi.AdRewardApiHolder.fetchAdReward("", 1) } }
        val page = fetch(WithdrawData()) { WithdrawApiClient.instance.fetchPage() }.fold({ throw it }) { it }
        assertEquals(3000L, page.amount)
        val product = page.itemList!!.first()
        fetch(Any()) { WithdrawApiClient.instance.submitWithdraw("", product.id) }.fold({ throw it }) { it }
        val records = fetch(emptyList()) { WithdrawApiClient.instance.fetchRecords() }.fold({ throw it }) { it }
        assertEquals(listOf(3000L), records.map { it.amount })
        assertEquals(0L, fetch(WithdrawData()) { WithdrawApiClient.instance.fetchPage() }.fold({ throw it }) { it }.amount)
    }

    @Test
    fun aRefusedWithdrawalComesBackAsLeft() {
        val result = fetch(Any()) { WithdrawApiClient.instance.submitWithdraw("", 2) }
        val error = result.fold({ it }) { null }
        assertTrue(error is ClientException && error.code == 400)
    }

    @Test
    fun anUnreachableServerComesBackAsLeft() {
        val api = NetHelper.newRetrofit("http://127.0.0.1:1/").create(WithdrawApi::class.java)
        assertTrue(fetch(WithdrawData()) { api.fetchPage() }.fold({ it }) { null } is NetworkException)
    }
}
