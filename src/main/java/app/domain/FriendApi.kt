package app.domain

import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.FriendsModel
import com.cyroro.wdqcz.entity.InviteDataModel
import retrofit2.Call as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Query as t_2

interface FriendApi {

    @f_2("friend/myPrenticeList")
    fun getPrenticeList(@t_2("pageIndex") pageIndex: Int, @t_2("pageSize") pageSize: Int, @t_2("status") status: Int): b_2<BaseEntity<FriendsModel>>

    @f_2("friend/bound")
    fun bindFriend(@t_2("masterId") masterId: String?, @i_2("sign") sign: String): b_2<BaseEntity<Any>>

    @f_2("cooperation/data")
    fun getInviteData(): b_2<BaseEntity<InviteDataModel>>

}
