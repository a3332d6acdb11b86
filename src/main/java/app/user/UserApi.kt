/*
 * Retrofit interface whose GET paths are resolved against the base URL of the Retrofit instance
 * that creates it, as ApiProvider does.
 */
package app.user

import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.ShareUrl
import com.cyroro.wdqcz.entity.UserMessage
import retrofit2.http.GET
import retrofit2.Call

interface UserApi {

    @GET("user/message")
    fun getUserMessage(): Call<BaseEntity<UserMessage>>

    @GET("invite/shareUrl")
    fun getShareUrl(): Call<BaseEntity<ShareUrl>>
}
