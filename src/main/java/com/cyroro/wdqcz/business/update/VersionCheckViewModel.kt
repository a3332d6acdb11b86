/*
 * Checks for a newer app version through VersionCheckUseCase and publishes any result that has a
 * download URL to versionLiveData for observers to show the update.
 */
package com.cyroro.wdqcz.business.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AppRepository
import app.usecase.VersionCheckUseCase
import com.mivono.base.vm.BaseViewModel
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.entity.VersionCheckEntity

class VersionCheckViewModel : BaseViewModel() {
    val versionLiveData: MutableLiveData<VersionCheckEntity> = MutableLiveData()
    /**
     * The use case is built on the first check and then reused, backed by the shared repository.
     */
    private val client: Lazy<VersionCheckUseCase> = lazy {
        VersionCheckUseCase(AppRepository.RepositoryHolder.repository)
    }

    /** Posts a newer version to [versionLiveData]; with [force], a failure or no newer version is told. */
    fun checkVersion(force: Boolean) {
        client.value.invoke(Unit, viewModelScope) {
            // A result with a null or empty downloadUrl counts as no update; failures and the
            // no-update message are shown only when force is true.
            it.fold({ e -> if (force) handleFailure(e) }, { version ->
                if (!version.downloadUrl.isNullOrEmpty()) versionLiveData.value = version
                else if (force) showMessage(getString(R.string.update_none))
            })
        }
    }
}
