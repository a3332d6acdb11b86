package com.mivono.base.vm

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivono.data_core.exceptions.ClientException
import com.mivono.base.ui.BaseApplication
import com.mivono.utils.Toast

open class BaseViewModel : ViewModel() {
    /** The server said the login token has expired; the VMActivity hands it to handleTokenExpired(). */
    val tokenExpired = MutableLiveData<Exception>()

    open fun handleError(e: Exception) {
        if (e is ClientException && e.code == TOKEN_EXPIRED) tokenExpired.value = e
        else showMessage(e.message ?: "")
    }

    fun handleFailure(e: Exception) = handleError(e)

    fun getString(@StringRes id: Int): String = BaseApplication.getContext().getString(id)

    fun getText(@StringRes id: Int, vararg args: Any): String = BaseApplication.getContext().getString(id, *args)

    fun showMessage(msg: String) {
        Toast.show(msg)
    }

    companion object {
        /** The answer code of an expired login token. */
        const val TOKEN_EXPIRED = 401
    }
}
