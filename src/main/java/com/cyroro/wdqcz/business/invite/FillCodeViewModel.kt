/*
 * Sends an invite code through the bind-friend use case and reports success through one shared
 * LiveData.
 */
package com.cyroro.wdqcz.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.BindFriendUseCase
import app.domain.FriendRepository
import com.mivono.base.vm.BaseViewModel

class FillCodeViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<Int?>()
    /**
     * Created on first use, so the repository is only fetched when a code is first submitted.
     */
    val bindFriendUseCase: BindFriendUseCase by lazy {
        BindFriendUseCase(FriendRepository.RepositoryHolder.repository)
    }

    fun submitCode(code: String): LiveData<Int?> {
        bindFriendUseCase.invoke(code, viewModelScope) {
            // Failures go to handleFailure and leave resultLiveData unchanged; success stores 1,
            // which every observer receives.
            it.fold({
                handleFailure(it)
            }, {
                resultLiveData.value = 1
                it
            })

        }
        return resultLiveData
    }
}
