/*
 * Shows a logout confirmation popup. The first button, the second button and the close button all
 * send their clicks to onViewClick. The first button navigates the host activity to LoginFragment,
 * clears the AppLog user unique id, and then closes the popup. The other two buttons only close
 * it.
 */
package com.cyroro.wdqcz.business.profile

import android.view.View
import com.bytedance.applog.AppLog
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.splash.LoginFragment
import com.cyroro.wdqcz.databinding.PopupLogoutBinding

class PopupLogout : BaseFragment<PopupLogoutBinding>() {
    override fun initView() {
        binding.includedModule.titleText.text = getString(R.string.logout_confirm)
        binding.secondButton.setOnClickListener(this)
        binding.firstButton.setOnClickListener(this)
        // 添加关闭按钮的点击事件
        binding.includedModule.closeButton.setOnClickListener(this)
    }

    override fun getLayoutId(): Int = R.layout.popup_logout
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.first_button -> {
                (activity as NoBindActivity?)?.navigateFragment(LoginFragment::class.java.name, LoginFragmentFactory)
                AppLog.setUserUniqueID(null);
                close()
            }
            R.id.second_button, R.id.close_button -> {
                close()
            }
        }
    }
}
