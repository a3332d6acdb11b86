package com.cyroro.wdqcz.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.FriendQueryUseCase
import app.domain.FriendRepository
import com.mivono.base.vm.BaseViewModel

class FillCodeViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<Int?>()
    val friendQueryUseCase: FriendQueryUseCase by lazy {
        FriendQueryUseCase(FriendRepository.RepositoryHolder.repository)
    }

    fun submitCode(code: String): LiveData<Int?> {
        friendQueryUseCase.invoke(code, viewModelScope) {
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
