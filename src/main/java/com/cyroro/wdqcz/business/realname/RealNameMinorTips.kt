/*
 * Shows a prompt whose confirm button or back press closes it and then opens the commit form
 * through the hosting NoBindActivity, using the form's class name as the key.
 */
package com.cyroro.wdqcz.business.realname

import android.view.View
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.RealNameMinorTipsBinding

class RealNameMinorTips : BaseFragment<RealNameMinorTipsBinding>() {

    override fun getLayoutId(): Int = R.layout.real_name_minor_tips


    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.confirm_button -> {
                handleBackPressed()
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        // the form takes this prompt's place (closing this one pops what stands above it)
        val host = activity as? NoBindActivity
        close()
        host?.navigateFragment(RealNameCommitFragment::class.java.name, { RealNameCommitFragment() })
        return true
    }

    override fun initView() {
        getBinding().confirmButton.setOnClickListener(this)
    }


}
