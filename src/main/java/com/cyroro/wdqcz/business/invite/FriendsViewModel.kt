/*
 * Holds paging state for the friend list and publishes each fetched page, the total count and an
 * all-loaded flag through LiveData. refresh resets page to 1 and loadMore requests the current
 * page, both through loadFriends. loadFriends calls FriendListUseCase in viewModelScope and
 * advances page only after a non-null list arrives.
 */
package com.cyroro.wdqcz.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.FriendListUseCase
import app.domain.FriendRepository
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.exceptions.ClientException
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.entity.FirstFriend
import crypto.StringDecoder

class FriendsViewModel : BaseViewModel() {

    /**
     * 分页
     */
    private var page = 1

    /**
     * 是否加载完成
     */
    private val mutableAllLoaded = MutableLiveData<Boolean>().apply {
        value = false
    }

    val allLoaded: LiveData<Boolean> = mutableAllLoaded

    /**
     * 徒弟数量
     */
    private val mutableTotal = MutableLiveData<Int>()
    val total: LiveData<Int> = mutableTotal

    /**
     * 徒弟列表
     */
    private val mutableFriends = MutableLiveData<List<FirstFriend>>()
    val friends: LiveData<List<FirstFriend>> = mutableFriends

    val friendListUseCase: FriendListUseCase by lazy {
        FriendListUseCase(FriendRepository.RepositoryHolder.repository)
    }

    /**
     * Builds the request map from page, size and type; by default it asks for the page that is
     * next in line.
     */
    fun loadFriends(page: Int = this.page, size: Int = 10, type: Int = 2) {
        friendListUseCase(
            HashMap<String, Any>().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), size)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            },
            viewModelScope
        ) {
            // Failures go to handleError, and a null friendList publishes nothing and leaves page
            // unchanged.
            it.fold(::handleError) { friendsModel ->
                val list = friendsModel.friendList
                if (list != null) {
                    mutableFriends.value = list
                    mutableTotal.value = friendsModel.apprenCount
                    // A short page means the end: with size 10, receiving 7 items sets allLoaded
                    // to true.
                    mutableAllLoaded.value = list.size < size
                    // Advances to the next page number only after a successful, non-null response.
                    this.page++
                }
            }
        }
    }

    fun refresh() {
        page = 1
        loadFriends()
    }

    fun loadMore() {
        // True reports a ClientException with the all-loaded message, false fetches the current
        // page, and null falls back to a full refresh.
        when (allLoaded.value) {
            true -> handleError(
                ClientException(
                    4244,
                    getString(R.string.complete_all_requires)
                )
            )
            false -> loadFriends(page)
            else -> refresh()
        }
    }
}
