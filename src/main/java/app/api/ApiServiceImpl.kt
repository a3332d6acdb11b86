package app.api

import api.ApiConfig
import com.mivono.data_core.model.BaseEntity
import retrofit2.Call
import retrofit2.http.POST

/** The keep-alive report of the app in the foreground. */
interface ApiServiceImpl {
    @POST("user/online")
    fun reportOnline(): Call<BaseEntity<Any>>

    object Holder {
        val service: ApiServiceImpl by lazy { ApiConfig.primaryService.create(ApiServiceImpl::class.java) }
    }
}
