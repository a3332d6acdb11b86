/*
 * Implements FriendApi by forwarding each call to a Retrofit proxy that is built from
 * ApiConfig.primaryService only on first access, so loading this object does not create the
 * service.
 */
package app.domain

import api.ApiConfig
import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.FriendsModel
import com.cyroro.wdqcz.entity.InviteDataModel
import retrofit2.Call

object LazyFriendApi : FriendApi {

    private val lazyApi = lazy {
        ApiConfig.primaryService.create(FriendApi::class.java)
    }

    override fun getInviteData(): Call<BaseEntity<InviteDataModel>> {
        return api.getInviteData()
    }


    /**
     * Every forwarding method reads the proxy through this getter.
     */
    val api: FriendApi get() = lazyApi.value

    override fun getPrenticeList(pageIndex: Int, pageSize: Int, status: Int): Call<BaseEntity<FriendsModel>> {
        return api.getPrenticeList(pageIndex, pageSize, status)
    }

    override fun bindFriend(masterId: String?, sign: String): Call<BaseEntity<Any>> {
        return api.bindFriend(masterId,sign)
    }

}
