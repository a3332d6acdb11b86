/*
 * Shows an invite-code entry screen. initView sets up the title bar and click handling, and
 * onViewClick either closes the page or checks the typed code and passes it to
 * FillCodeViewModel.submitCode. The fragment observes the LiveData that call returns, and on any
 * emission it shows a message and closes itself 1.5 seconds later.
 */
package com.cyroro.wdqcz.business.invite

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mivono.base.ui.VMFragment
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.FragmentFillcodeBinding
import analytics.AnalyticsTracker
import crypto.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *@Description 输入邀请码的界面
 **/
class FillCodeFragment : VMFragment<FragmentFillcodeBinding, FillCodeViewModel>() {

    override fun getViewModelClass() = FillCodeViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_fillcode

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val titleBar = this.binding.titleBar
        // Sets the title background height to the dp50 dimension, converted to whole pixels;
        // requestLayout below applies the new height.
        titleBar.ivTitleBg.layoutParams.height =
            titleBar.ivTitleBg.resources.getDimension(R.dimen.dp50).toInt()
        titleBar.ivTitleBg.requestLayout()
        titleBar.tvTitle.setText(getString(R.string.uishowstr171))
        titleBar.ivBack.setOnClickListener(this)
        this.binding.tvSubmit.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)

        when (v.id) {
            R.id.iv_back, R.id.iv_close -> {
                close()
            }

            R.id.tv_submit -> {
                //提交
                val code = this.binding.etCode.text?.toString()

                // Empty or missing input stops here with a message, so submitCode never receives
                // null or an empty string.
                if (code.isNullOrEmpty()) {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }

                // Removing this fragment's earlier observers first stops repeated taps from
                // stacking handlers that would each show the message and close the page.
                viewModel.submitCode(code).apply { removeObservers(this@FillCodeFragment) }.observe(this) {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Leave the page shortly after the success message
                    lifecycleScope.launch {
                        delay(1500)
                        close()
                    }

                }
            }

        }
    }

    override fun initData() {

    }
}
