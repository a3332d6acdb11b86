package com.cyroro.wdqcz.common.component

import android.os.Bundle
import android.webkit.WebSettings
import api.AppUtils
import api.QueryBuilder
import backend.BackendStandIn
import com.cyroro.wdqcz.global.GlobalInstance
import com.mivono.base.ui.NoBindActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Web pages, in their own activity (AppUtils.openWebPage) and inside the fragment stack.
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val host = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()

    @Test
    fun openWebPageStartsWebActivityOnItsPage() {
        AppUtils.openWebPage(host)
        val intent = shadowOf(host).nextStartedActivity
        // Robolectric only records started intents, so the activity is built from the recorded
        // intent by hand.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val binding = web.binding()
        assertTrue(binding.webView is FixedWebView)
        assertTrue(binding.webView.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, binding.webView.settings.mixedContentMode) // no plain-HTTP parts in a secure page
        // The expected URL is recomputed from the same stored token, so the check holds whatever
        // the token is.
        assertEquals(QueryBuilder.buildQuery(GlobalInstance.getToken()), shadowOf(binding.webView).lastLoadedUrl)
        binding.popModule.closeButton.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun webFragmentLoadsTheStandInsPageAndCloses() {
        val page = BackendStandIn.start() + "app/config"
        host.navigateFragment(WebFragment::class.java.name, {
            WebFragment().apply { arguments = Bundle().apply { putString(WebFragment.KEY_URL, page) } }
        })
        val binding = (host.currentFragment as WebFragment).getBinding()
        assertEquals(page, shadowOf(binding.webView).lastLoadedUrl)
        assertEquals(page, binding.popModule.titleView.text.toString()) // the callers' keys meet at run time
        binding.popModule.closeButton.performClick()
        // Closing pops the fragment, leaving the host with none.
        assertNull(host.currentFragment)
    }
}
