package app.account

import com.cyroro.wdqcz.entity.AccessKey
import com.cyroro.wdqcz.entity.LockResult
import com.cyroro.wdqcz.entity.User
import com.mivono.data_core.model.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The account endpoints: access keys, device checks, user info, lock and cancellation. */
interface AccountApi {
    @GET("user/accessKey")
    fun getAccessKey(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<AccessKey>>

    @GET("user/check")
    fun check(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<Boolean>>

    @POST("user/lock")
    fun lockAccount(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<LockResult>>

    @POST("user/submit")
    fun submit(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<Any>>

    @POST("user/register")
    fun register(): Call<BaseEntity<AccessKey>>

    @GET("user/checkString")
    fun checkString(@Query("value") value: String): Call<BaseEntity<Boolean>>

    @POST("user/unregister")
    fun unregister(): Call<BaseEntity<Any>>

    @GET("user/info")
    fun getUserInfo(): Call<BaseEntity<User>>
}
