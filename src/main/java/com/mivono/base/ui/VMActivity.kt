/*
 * Creates the view model in onCreated, which BaseActivity runs before onInit. Each tokenExpired
 * value is forwarded to handleTokenExpired while the activity's lifecycle is active.
 */
package com.mivono.base.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.mivono.base.vm.BaseViewModel

/** A [BaseActivity] with a view model of [viewModelClass], made before [onInit]. */
abstract class VMActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity<B>() {
    private var mViewModel: VM? = null

    abstract fun viewModelClass(): Class<VM>

    fun viewModel(): VM = mViewModel!!

    override fun onCreated() {
        mViewModel = ViewModelProvider(this).get(viewModelClass())
        viewModel().tokenExpired.observe(this) { handleTokenExpired() }
    }
}
