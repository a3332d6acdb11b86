/*
 * Retrofit declarations for the friend endpoints: a paged, status-filtered friend list, binding to
 * a master by id with a signature header, and invite data, each returned as an unexecuted Call
 * wrapping BaseEntity.
 */
package app.domain

import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.FriendsModel
import com.cyroro.wdqcz.entity.InviteDataModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface FriendApi {

    @GET("friend/myPrenticeList")
    fun getPrenticeList(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("status") status: Int): Call<BaseEntity<FriendsModel>>

    @GET("friend/bound")
    fun bindFriend(@Query("masterId") masterId: String?, @Header("sign") sign: String): Call<BaseEntity<Any>>

    @GET("cooperation/data")
    fun getInviteData(): Call<BaseEntity<InviteDataModel>>

}
