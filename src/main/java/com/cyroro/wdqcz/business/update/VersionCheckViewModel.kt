package com.cyroro.wdqcz.business.update

import androidx.lifecycle.MutableLiveData
import app.account.AppRepository
import app.usecase.VersionCheckUseCase
import com.mivono.base.vm.BaseViewModel
import com.cyroro.wdqcz.entity.VersionCheckEntity

class VersionCheckViewModel : BaseViewModel() {
    val versionLiveData: MutableLiveData<VersionCheckEntity> = MutableLiveData()
    private val client: Lazy<VersionCheckUseCase> = lazy {
        VersionCheckUseCase(AppRepository.RepositoryHolder.repository)
    }
}
