package com.mivono.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment (screen or popup) of a [NoBindActivity]'s stack that shows [getLayoutId] through its binding [B]. */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), View.OnClickListener {
    private var mBinding: B? = null

    abstract fun getLayoutId(): Int

    fun binding(): B = mBinding!!

    open fun isImmersive(): Boolean = false

    open fun isFullScreen(): Boolean = false

    /** False keeps the fragment open on back. */
    open fun isCancelable(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // a fragment over another takes the taps that fall on it
        binding().root.isClickable = true
        return binding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBind()
        initView()
        initData()
    }

    internal open fun onBind() {
    }

    open fun initView() {
    }

    open fun initData() {
    }

    override fun onClick(v: View) {
        onViewClick(v)
    }

    open fun onViewClick(v: View) {
    }

    /** True when the fragment took the back press itself. */
    open fun handleBackPressed(): Boolean = !isCancelable()

    @JvmOverloads
    fun startFragment(tag: String, factory: () -> Fragment, args: Bundle? = null, replace: Boolean = false) {
        (activity as? NoBindActivity)?.navigateFragment(tag, factory, args, replace)
    }

    /** Takes this fragment off the stack. */
    fun close() {
        val host = activity as? NoBindActivity
        if (host != null) host.closeFragment(this) else activity?.finish()
    }
}
