/*
 * Shows the user's profile fields to the UI as read-only LiveData. loadUserInfo runs
 * GetUserMessageUseCase on viewModelScope. On success, updateUserData copies the returned UserData
 * into three places: the global current user, the userData holder and each private MutableLiveData
 * field. Failures go to the inherited handleFailure. Every field but the nickname keeps its
 * previous value when its source value is null.
 */
package com.cyroro.wdqcz.business.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivono.base.vm.BaseViewModel
import com.cyroro.wdqcz.entity.UserData
import com.cyroro.wdqcz.entity.UserMessage
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import app.user.AppRepository
import app.user.GetUserMessageUseCase

class ProfileViewModel : BaseViewModel() {

    // 头像URL
    private val _avatarUrl = MutableLiveData<String>().apply { value = "" }
    val avatarUrl: LiveData<String> = _avatarUrl

    // 昵称
    private val _nickname = MutableLiveData<String>().apply { value = "" }
    val nickname: LiveData<String> = _nickname

    // 用户ID（已格式化为字符串）
    private val _userId = MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val userId: LiveData<String> = _userId
    /**
     * This is the same LiveData instance as userId, so observers of either receive the same
     * formatted ID string.
     */
    val displayNameLiveData: LiveData<String> = _userId

    // 用户等级
    private val _userGrade = MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }

    // QQ号
    private val _qqCode = MutableLiveData<String>().apply { value = "" }
    val qqCode: LiveData<String> = _qqCode

    // 个性签名
    private val _signature = MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val signature: LiveData<String> = _signature

    // 完整的用户数据
    val userData = MutableLiveData<UserData?>()

    /**
     * Both the repository and useCase are created lazily on the first loadUserInfo call, and
     * useCase wraps this repository.
     */
    private val repository by lazy {
        AppRepository.RepositoryHolder.repository
    }

    private val useCase by lazy {
        GetUserMessageUseCase(repository)
    }

    /**
     * 加载用户信息
     * 成功后更新 LiveData
     */
    fun loadUserInfo() {
        // The callback gets a result whose fold sends failures to handleFailure and a successful
        // UserMessage to updateUserData.
        useCase(Unit, viewModelScope) {
            it.fold(
                ::handleFailure,
                {
                    userMessage ->
                    updateUserData(userMessage)
                }
            )
        }
    }

    /**
     * 更新用户数据到 LiveData
     * 若数据为 null，保持默认值
     */
    private fun updateUserData(userMessage: UserMessage) {
        // A null userData leaves the global user and every LiveData unchanged. The nickname is
        // always rewritten: when nickName is null it becomes a decoded prefix plus userId, and a
        // null userId is appended as the text null by String concatenation.
        userMessage.userData?.let { data ->
            // 同步到全局单例
            GlobalInstance.apply {
                // The safe calls skip the global sync when no current user exists, and the
                // LiveData updates below still run.
                getCurrentUser()?.photoUrl = data.photoUrl
                getCurrentUser()?.isAnonymous = data.anonymousUser
            }

            // 直接更新 LiveData
            userData.value = data

            // 1. 头像
            data.photoUrl?.let { url ->
                _avatarUrl.value = url
            }

            // 2. 昵称
            _nickname.value = data.nickName ?: (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.userId)

            // 3. 用户ID
            data.userId?.let { id ->
                _userId.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
            }

            // 4. 用户等级
            data.userGrade?.let { grade ->
                _userGrade.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + grade
            }

            // 5. QQ号
            data.qQCode?.let { qq ->
                _qqCode.value = qq
            }
        }
    }
}
