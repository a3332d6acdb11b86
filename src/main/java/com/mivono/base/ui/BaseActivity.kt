/*
 * onCreate inflates the layout, makes its root the content view, then calls onCreated, onInit and
 * initView in that order. binding() throws if called before inflation because it asserts non-null.
 * Every click given to onClick goes on to onViewClick.
 */
package com.mivono.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** An activity that shows the layout [getLayoutId] through its data binding [B]. */
abstract class BaseActivity<B : ViewDataBinding> : NoBindActivity(), View.OnClickListener {
    private var mBinding: B? = null

    abstract fun getLayoutId(): Int

    fun binding(): B = mBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(binding().root)
        onCreated()
        onInit()
        initView()
    }

    internal open fun onCreated() {
    }

    open fun onInit() {
    }

    open fun initView() {
    }

    override fun onClick(v: View) {
        onViewClick(v)
    }

    open fun onViewClick(v: View) {
    }
}
