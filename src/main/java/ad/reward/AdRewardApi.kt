/*
 * Retrofit interface that fetches a watched-ad reward for a signed position, plus a singleton that
 * builds the real service from ApiConfig's primary service on first use and forwards each call to
 * it.
 */
package ad.reward

import api.ApiConfig
import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.AdReward
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AdRewardApi {

    @GET("look/ad/video")
    fun fetchAdReward(@Header("sign")sign:String ,@Query("position")position:Int):Call<BaseEntity<AdReward>>

    object AdRewardApiHolder:AdRewardApi{
        private val apiLazy = lazy{ApiConfig.primaryService
            .create(AdRewardApi::class.java)}
        private val api:AdRewardApi by apiLazy
        override fun fetchAdReward(sign: String, position: Int): Call<BaseEntity<AdReward>> {
            return api.fetchAdReward(sign, position)
        }

    }
}
