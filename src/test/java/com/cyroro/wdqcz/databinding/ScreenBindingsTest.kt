/*
 * Inflates screen layouts through DataBindingUtil, which finds the app's DataBinderMapperImpl by
 * package name. It checks that the generated binding fields point at views with the expected ids.
 * Several fields are paired with an id of a different name, so the checks pin the link between
 * fields and the ids that click handlers compare. The splash test checks the loading root and the
 * two containers the screens fill.
 */
package com.cyroro.wdqcz.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyroro.wdqcz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screen layouts bind through the app's mapper, and the views the screens register carry the ids their handlers compare. */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {
    /**
     * The layout is inflated with no parent and not attached, so each binding's root stands alone.
     */
    private fun <T : ViewDataBinding> bind(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false)

    /**
     * The expected id goes first, so a failure reports it against the view's actual id.
     */
    private fun assertIds(vararg pairs: Pair<View, Int>) = pairs.forEach { (view, id) -> assertEquals(id, view.id) }

    @Test
    fun clickViewsCarryTheIdsTheirHandlersCompare() {
        val login: FragmentLoginBinding = bind(R.layout.fragment_login)
        assertIds(login.btnLogin to R.id.iv_checked, login.btnTipConfirm to R.id.cl_login, login.btnTipClose to R.id.cancel,
            login.btnClose to R.id.iv_close, login.layoutAgreement.checkArea to R.id.gl_check_area)
        // The params type shows that the content view sits directly in a ConstraintLayout.
        assertTrue(login.layoutContent.layoutParams is ConstraintLayout.LayoutParams)

        val logout: PopupLogoutBinding = bind(R.layout.popup_logout)
        assertIds(logout.firstButton to R.id.first_button, logout.secondButton to R.id.second_button)

        val agreement: PopupPrivacyAgreementBinding = bind(R.layout.popup_privacy_agreement)
        assertIds(agreement.titleText to R.id.title_text)
        // Both names must give the very same view object in the included pop module.
        assertSame(agreement.popModule.ivClose, agreement.popModule.closeButton)

        val market: MarketPrivacyAgreementBinding = bind(R.layout.market_privacy_agreement)
        assertIds(market.imageSecond to R.id.image_second, market.imageThird to R.id.image_third)

        val minor: RealNameMinorTipsBinding = bind(R.layout.real_name_minor_tips)
        assertIds(minor.confirmButton to R.id.confirm_button)

        val profile: FragmentProfileBinding = bind(R.layout.fragment_profile)
        assertIds(profile.ivCopyUId to R.id.iv_copy_user_id, profile.llLoginOut to R.id.ll_login_out, profile.includeHead.ivRight to R.id.iv_right)
    }

    @Test
    fun splashBindingHoldsTheContainersItsScreensFill() {
        val splash: ActivitySplashBinding = bind(R.layout.activity_splash)
        // The included loading layout's root is itself its loading view.
        assertSame(splash.loadingLayout.root, splash.loadingLayout.loadingView)
        assertEquals(R.id.ad_container, splash.adContainer.id)
        assertEquals(R.id.splash_container, splash.splashContainer.id)
    }
}
