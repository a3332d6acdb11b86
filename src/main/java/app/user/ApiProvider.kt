/*
 * Serves UserApi calls by delegating each one to a Retrofit service that is created from
 * ApiConfig.primaryService on first use and reused afterwards.
 */
package app.user

import api.ApiConfig
import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.ShareUrl
import com.cyroro.wdqcz.entity.UserMessage
import retrofit2.Call

object ApiProvider : UserApi {


    private val apiLazy = lazy { ApiConfig.primaryService.create(UserApi::class.java) }
    val api: UserApi by apiLazy

    override fun getShareUrl(): Call<BaseEntity<ShareUrl>> {
        return api.getShareUrl()
    }

    override fun getUserMessage(): Call<BaseEntity<UserMessage>> {
        return api.getUserMessage()
    }


}
