package app.user

import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.ShareUrl
import com.cyroro.wdqcz.entity.UserMessage
import retrofit2.http.GET as GetRequest
import retrofit2.Call

interface UserApi {

    @GetRequest("user/message")
    fun getUserMessage(): Call<BaseEntity<UserMessage>>

    @GetRequest("invite/shareUrl")
    fun getShareUrl(): Call<BaseEntity<ShareUrl>>
}
