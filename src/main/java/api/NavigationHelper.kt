package api

import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.cyroro.wdqcz.business.invite.InviteMoneyFragment

/**
 * 用于管理应用内页面导航的辅助类。
 */
object NavigationHelper {

    /**
     * 从给定的 Fragment 实例导航到邀请页面。
     * @param fragment 触发导航的 BaseFragment 实例。
     */
    fun navigateFromFragment(fragment: BaseFragment<*>?) {
        // 检查 Fragment 是否附加到了一个 NoBindActivity
        if (fragment?.activity is NoBindActivity) {
            navigateToInvite(fragment.activity as NoBindActivity)
        }
    }

    /**
     * 实际执行导航到邀请页面的方法。
     * @param activity 用于执行导航的 NoBindActivity 实例。
     */
    fun navigateToInvite(activity: NoBindActivity?) {
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            activity.navigateFragment(InviteMoneyFragment::class.java.name, { InviteMoneyFragment() })
        }
    }
}
