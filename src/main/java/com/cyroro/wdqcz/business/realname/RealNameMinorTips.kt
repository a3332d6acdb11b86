package com.cyroro.wdqcz.business.realname

import android.view.View
import com.mivono.base.ui.BaseFragment
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.RealNameMinorTipsBinding

class RealNameMinorTips : BaseFragment<RealNameMinorTipsBinding>() {

    override fun getLayoutId(): Int = R.layout.real_name_minor_tips


    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.confirm_button -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        startFragment(RealNameCommitFragment::class.java.name, { RealNameCommitFragment() })
        popBack()
        return true
    }

    override fun initView() {
        getBinding().messageText.setOnClickListener(this)
    }


}
