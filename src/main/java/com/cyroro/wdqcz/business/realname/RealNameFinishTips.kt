/*
 * Shows a prompt that closes itself when the confirm button is tapped or back is pressed; initView
 * registers the fragment as the button's listener, so taps reach onViewClick.
 */
package com.cyroro.wdqcz.business.realname

import android.view.View
import com.mivono.base.ui.BaseFragment
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.RealNameFinishTipsBinding

class RealNameFinishTips : BaseFragment<RealNameFinishTipsBinding>() {

    override fun getLayoutId(): Int = R.layout.real_name_finish_tips


    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.confirm_button -> {
                handleBackPressed()
            }
        }
    }

    /**
     * Closes the prompt and returns true, so the back press is consumed.
     */
    override fun handleBackPressed(): Boolean {
        close()
        return true
    }

    override fun initView() {
        getBinding().confirmButton.setOnClickListener(this)
    }


}
