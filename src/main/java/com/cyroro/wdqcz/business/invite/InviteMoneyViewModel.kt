/*
 * Holds the state of an invite screen as private MutableLiveData, each exposed through a read-only
 * LiveData getter. Nickname, avatar and invite code are seeded once at construction from
 * GlobalInstance, and the rest keep placeholder values until a load call fills them.
 * loadInviteData, loadShareUrl and loadFriends each call a lazily built use case inside
 * viewModelScope. Their results are folded so failures go to handleError and successes write
 * LiveData. The three calls write separate fields, so they can run in any order.
 */
package com.cyroro.wdqcz.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivono.base.vm.BaseViewModel
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.entity.InviteDataModel
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import app.domain.FriendListUseCase
import app.domain.FriendRepository
import app.domain.InviteDataUseCase
import app.user.AppRepository
import app.user.GetShareUrlUseCase
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.HashMap

class InviteMoneyViewModel : BaseViewModel() {
    
    /**
     * One formatter is shared by income and both limits. HALF_DOWN makes a value exactly halfway
     * between two outputs round toward zero, where DecimalFormat would otherwise use HALF_EVEN.
     */
    private val decimalFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
        roundingMode = RoundingMode.HALF_DOWN
    }
    
    // 邀请数据
    private val inviteData = MutableLiveData<InviteDataModel>()
    /**
     * The mutable source stays private, so only this class can post values and observers can only
     * read them.
     */
    private val inviteDataLive: LiveData<InviteDataModel> = inviteData
    
    private val inviteCode = MutableLiveData<String>().apply {
        // The code is built once from the token at construction, so it does not follow later token
        // changes.
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.getToken()
    }
    private val inviteCodeLive: LiveData<String> = inviteCode
    
    // 用户昵称
    private val nickname = MutableLiveData<String>().apply {
        // With no current user, the safe call yields null and the LiveData starts as null.
        value = GlobalInstance.getCurrentUser()?.nickName
    }
    private val nicknameLive: LiveData<String> = nickname

    private val validPrenticeDesc = MutableLiveData<String>()

    private val validPrenticeDescLive: LiveData<String> = validPrenticeDesc

    private val avatar = MutableLiveData<String>().apply {
        value = GlobalInstance.getCurrentUser()?.photoUrl
    }
    private val avatarLive: LiveData<String> = avatar

    private val friend0Avatar = MutableLiveData<String>()
    private val friend0AvatarLive: LiveData<String> = friend0Avatar

    private val friend1Avatar = MutableLiveData<String>()
    private val friend1AvatarLive: LiveData<String> = friend1Avatar

    private val friend2Avatar = MutableLiveData<String>()
    private val friend2AvatarLive: LiveData<String> = friend2Avatar

    private val friend0Name = MutableLiveData<String>()
    private val friend1Name = MutableLiveData<String>()

    private val shareLink = MutableLiveData<String>()
    val shareLinkLive: LiveData<String> = shareLink

    private val friendCount = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }
    private val friendCountLive: LiveData<String> = friendCount

    private val friendCountText = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }
    private val friendCountTextLive: LiveData<String> = friendCountText

    private val income = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }

    private val rewardTitle = MutableLiveData<String>().apply {
        // This starts formatted with 0 and is replaced with the server's validCondition in
        // loadInviteData.
        value = getText(R.string.offence_reward, 0)
    }
    private val rewardTitleLive: LiveData<String> = rewardTitle
    private val shareTitle = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }
    private val secondLimit = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }
    
    private val conditionText = MutableLiveData<String>().apply {
        value = getText(R.string.first_bind_success, 0)
    }
    private val conditionTextLive: LiveData<String> = conditionText
    /**
     * A delegated property gets a JVM getter, and renaming it stops that getter clashing with the
     * public getInviteUseCase() below.
     */
    @get:JvmName("inviteUseCase")
    private val inviteUseCase by lazy {
        // The use case is created on first access and reused for the rest of this ViewModel's
        // life.
        InviteDataUseCase(FriendRepository.RepositoryHolder.repository)
    }
    @get:JvmName("shareUrlUseCase")
    private val shareUrlUseCase by lazy {
        GetShareUrlUseCase(AppRepository.RepositoryHolder.repository)
    }
    @get:JvmName("friendsUseCase")
    private val friendsUseCase by lazy {
        FriendListUseCase(FriendRepository.RepositoryHolder.repository)
    }
    
    
    fun getConditionText(): LiveData<String> = conditionTextLive
    
    fun getRewardTitle(): LiveData<String> = rewardTitleLive
    
    fun getInviteData(): LiveData<InviteDataModel> = inviteDataLive
    
    fun getInviteUseCase(): InviteDataUseCase = inviteUseCase
    
    fun getFormatter(): DecimalFormat = decimalFormat
    
    fun getFriendsUseCase(): FriendListUseCase = friendsUseCase

    fun getFriendCountLiveText(): LiveData<String> = friendCountTextLive
    
    fun getFriendCountText(): LiveData<String> = friendCountLive

    fun getFriend0Avatar(): LiveData<String> = friend0AvatarLive

    fun getFriend1Avatar(): LiveData<String> = friend1AvatarLive

    fun getFriend2Avatar(): LiveData<String> = friend2AvatarLive

    fun getInviteCode(): LiveData<String> = inviteCodeLive

    fun getNickname(): LiveData<String> = nicknameLive

    fun getAvatar(): LiveData<String> = avatarLive

    fun getShareUrlUseCase(): GetShareUrlUseCase = shareUrlUseCase
    
    fun loadInviteData() {
        // The invoke call takes no parameters (Unit) and runs in viewModelScope, so the request is
        // cancelled when the ViewModel is cleared. The lambda receives a result that fold splits
        // into failure and success.
        getInviteUseCase()(Unit, viewModelScope) {
            it.fold({ failure ->
                handleError(failure)
            }, { model ->
                inviteData.value = model
                validPrenticeDesc.value = model.validPrenticeDesc
                // Both count strings come from the same model.friendCount, each appended to its
                // own decoded prefix.
                friendCount.value = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${model.friendCount}"
                friendCountText.value = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${model.friendCount}"
                income.value = getFormatter().format(model.income)
                rewardTitle.value = getText(R.string.offence_reward, model.validCondition)
                conditionText.value = getText(R.string.first_bind_success, model.validCondition)

                // When newCoopConf is null, shareTitle and secondLimit keep their earlier values.
                model.newCoopConf?.let {
                    // The limit is scaled by 10000F before formatting, so for example firstLimit
                    // 50000 becomes 5.0 and is then rendered by the shared pattern.
                    shareTitle.value = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + getFormatter().format(it.firstLimit / 10000F) + ""
                    secondLimit.value = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + getFormatter().format(it.secondLimit / 10000F) + ""
                }
                // The success branch returns the model so both fold branches yield a value.
                model
            })
        }
    }

    fun loadShareUrl() {
        getShareUrlUseCase()(Unit, viewModelScope) {
            // A handleError reference serves directly as the failure branch.
            it.fold(::handleError) { shareUrl ->
                shareUrl.url?.let { url ->
                    shareLink.value = url
                }
                shareUrl
            }
        }
    }

    fun loadFriends() {
        getFriendsUseCase()(
            HashMap<String, Any>().apply {
                // The request map carries three fixed integer entries. HashMap does not keep their
                // insertion order.
                put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 1)
                put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 3)
                put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 2)
            },
            viewModelScope
        ) {
            it.fold(::handleError) { friends ->
                friends.friendList?.let {friendList ->
                    if (friendList.size > 0) {
                        friend0Avatar.value = friendList[0].prenticeImg
                        friend0Name.value = friendList[0].prenticeName
                    }
                    if (friendList.size > 1) {
                        friend1Avatar.value = friendList[1].prenticeImg
                        friend1Name.value = friendList[1].prenticeName
                    }
                    if (friendList.size > 2) {
                        friend2Avatar.value = friendList[2].prenticeImg
                    }
                }

                friends
            }
        }
    }

    /**
     * This returns the description set by loadInviteData. It stays null until that call succeeds.
     */
    fun getValidPrenticeDescLive(): LiveData<String> = validPrenticeDescLive

    fun getShareLink(): LiveData<String> = shareLinkLive
}
