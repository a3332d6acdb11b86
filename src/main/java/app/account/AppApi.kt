package app.account

import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.entity.FakeVideoList
import com.cyroro.wdqcz.entity.Resp
import com.cyroro.wdqcz.entity.ShowRealName
import com.cyroro.wdqcz.entity.VersionCheckEntity
import com.mivono.data_core.model.BaseEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import okhttp3.RequestBody

/** The app's settings, videos, uploads and version endpoints. */
interface AppApi {
    @GET("app/config")
    fun getCommonConfig(): Call<BaseEntity<CommonConfig>>

    @GET("video/fake")
    fun getFakeVideoList(): Call<BaseEntity<FakeVideoList>>

    @POST("upload")
    fun upload(@Body body: RequestBody): Call<BaseEntity<Resp>>

    @GET("app/version")
    fun checkVersion(): Call<BaseEntity<VersionCheckEntity>>

    @GET("realName/show")
    fun showRealName(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<ShowRealName>>
}
