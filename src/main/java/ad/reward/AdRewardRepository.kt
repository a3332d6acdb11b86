/*
 * Requests a watched-ad reward by checking connectivity first, then running the API call through
 * the base request helper. A lazily created shared implementation and the request parameters live
 * alongside it.
 */
package ad.reward

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.cyroro.wdqcz.entity.AdReward

interface AdRewardRepository : BaseRepository {

    fun requestReward(params: RewardParams): Either<Exception, AdReward>

    class AdRewardRepositoryImpl : AdRewardRepository {
        override fun requestReward(params: RewardParams): Either<Exception, AdReward> {
            // Without a network the call is never made and the result is Left(NetworkException).
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.getContext())) {
                true -> request(
                        AdRewardApi.AdRewardApiHolder.fetchAdReward(params.sign, params.position),
                        { it },
                        AdReward()
                )
                false -> {
                    Either.Left(NetworkException())
                }
            }
        }
    }

    object RepositoryHolder {
        private val repositoryLazy = lazy {
            AdRewardRepositoryImpl()
        }
        val repository: AdRewardRepositoryImpl by repositoryLazy
    }

    /**
     * taskId is a plain constructor parameter, not a property, so it is not stored or sent.
     */
    class RewardParams(val sign: String, val position: Int, taskId: Int? = null)
}
