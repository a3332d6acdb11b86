/*
 * Rules popup that sizes its header image from a dimension resource, sets the title, and closes on
 * the close icon or the title text.
 */
package com.cyroro.wdqcz.business.invite

import android.view.View
import com.mivono.base.ui.BaseFragment
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.PopupRulerBinding

class PopupRuler : BaseFragment<PopupRulerBinding>() {

    override fun getLayoutId() = R.layout.popup_ruler

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.btn_action, R.id.btnAction -> {
                close()
            }
        }
    }

    override fun initView() {
        getBinding().run {
            val imgView = popModule.ivHeader
            // The height is written into the existing layout params, and requestLayout makes the
            // view measure again with it; the !! throws if resources is null.
            imgView.layoutParams.height =
                imgView.resources?.getDimension(R.dimen.ruler_h)?.toInt()!!
            imgView.requestLayout()
            popModule.tvTitle.text = getString(R.string.ruler_title)
            popModule.ivClose.setOnClickListener(this@PopupRuler)
            titleText.setOnClickListener(this@PopupRuler)
        }
    }
}
