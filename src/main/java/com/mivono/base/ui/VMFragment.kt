package com.mivono.base.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.mivono.base.vm.BaseViewModel

/** A [BaseFragment] with a view model of [getViewModelClass], bound before [initView]. */
abstract class VMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment<B>() {
    private var mViewModel: VM? = null

    abstract fun getViewModelClass(): Class<VM>

    fun viewModel(): VM = mViewModel!!

    /** [TYPE_SHARED] takes the host activity's view model of the class; else the fragment has its own. */
    open fun createViewModel(type: Int): VM =
        if (type == TYPE_SHARED) ViewModelProvider(requireActivity()).get(getViewModelClass())
        else ViewModelProvider(this).get(getViewModelClass())

    /** Hands the view model to the binding. */
    open fun bindViewModel() {
    }

    override fun onBind() {
        mViewModel = createViewModel(TYPE_OWN)
        bindViewModel()
    }

    companion object {
        const val TYPE_OWN = 1
        const val TYPE_SHARED = 2
    }
}
