/*
 * Use case that fetches a watched-ad reward by passing its parameters straight to the repository
 * and returning its Left error or Right reward.
 */
package ad.reward

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.AdReward

/**
 * 获取观看广告的奖励
 */

class FetchAdRewardUseCase(private val repository: AdRewardRepository) : UseCase<AdReward, AdRewardRepository.RewardParams>() {

    override suspend fun run(params: AdRewardRepository.RewardParams): Either<Exception, AdReward> {
        return repository.requestReward(params)
    }
}
