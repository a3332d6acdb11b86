package com.mivono.base.vm

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.mivono.base.ui.BaseApplication
import com.mivono.utils.Toast

open class BaseViewModel : ViewModel() {
    open fun handleError(e: Exception) {
        showMessage(e.message ?: "")
    }

    fun handleFailure(e: Exception) = handleError(e)

    fun getString(@StringRes id: Int): String = BaseApplication.getContext().getString(id)

    fun getText(@StringRes id: Int, vararg args: Any): String = BaseApplication.getContext().getString(id, *args)

    fun showMessage(msg: String) {
        Toast.show(msg)
    }
}
