/*
 * Starts MarketNewActivity under Robolectric and reaches each screen through the NavHostFragment's
 * child fragment manager, where primaryNavigationFragment is the tab being shown. The first test
 * feeds JSON to the content page's WebView bridge and follows it to the picture list, a picture's
 * link, the mine tab, the clipboard, a stored switch and the about page. The second test counts
 * NavController's destination listeners by reflection across a stop and restart, then checks that
 * a recreated activity reloads the content page. Each test starts from BackendStandIn's reset
 * state.
 */
package com.cyroro.wdqcz.business.market.open

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.cyroro.wdqcz.R
import com.mivono.data_core.share.CoreMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor

// Market mode as a user runs it: the content tab's pictures from its page's bridge, the mine tab, about-us.
@RunWith(RobolectricTestRunner::class)
class MarketNewActivityTest {

    @Before
    fun setUp() {
        // start() and reset() run before each test; the tests call start() again only to read the
        // base address it returns.
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    @Test
    fun tabsShowTheBridgedPicturesAndTheUser() {
        // base is the address the content page loads and the prefix of the picture's src and href
        // below.
        val base = BackendStandIn.start()
        // The mine tab's group row copies this value, checked against the clipboard at 67.
        BackendStandIn.state.qqGroup = "12345"
        val activity = Robolectric.buildActivity(MarketNewActivity::class.java).setup().get()
        val nav = activity.supportFragmentManager.findFragmentById(R.id.mFragmentNav) as NavHostFragment
        // The content tab is the current destination when the activity opens, so the cast fails if
        // another tab opens first.
        val content = nav.childFragmentManager.primaryNavigationFragment as ForthFragment
        waitFor { content.childFragmentManager.fragments.isNotEmpty() }
        // single() fails if the content tab holds more than one child page.
        val page = content.childFragmentManager.fragments.single() as ForthSubFragment
        val web = shadowOf(page.binding.webView)
        assertEquals(base, web.lastLoadedUrl)

        // the page's script hands the bridge what it scraped
        val bridge = web.getJavascriptInterface("") as MAndroidBridge
        // An empty list leaves the recycler with no adapter; idle() first runs the main-thread
        // work the bridge posted.
        bridge.onPicBrandContentChanged("[]")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(page.binding.recyclerView.adapter)
        // One item whose href is base + "car"; clicking its image must start ForthWebActivity,
        // whose WebView loads that href (57).
        bridge.onPicBrandContentChanged("""[{"alt":"car","src":"${base}car.png","href":"${base}car"}]""")
        waitFor { page.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ForthWebActivity::class.java.name, opened.component!!.className)
        // Robolectric only records the start, so the recorded intent is replayed into a new
        // ForthWebActivity.
        val webPage = Robolectric.buildActivity(ForthWebActivity::class.java, opened).setup().get()
        assertEquals("${base}car", shadowOf(webPage.binding.webView).lastLoadedUrl)

        // The pay tab's motion layout switches the nav host to ThirdFragment once the looper is
        // idled.
        activity.binding.payTab.motionLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = nav.childFragmentManager.primaryNavigationFragment as ThirdFragment
        // The mine tab fills in its user id from the backend, so the test waits for the backend's
        // current id to appear.
        val id = BackendStandIn.state.current.id.toString()
        waitFor { mine.binding.userIdText.text.toString() == id }
        assertEquals(id, mine.binding.userIdText.text.toString())
        mine.binding.qqGroupItem.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("12345", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The switch writes true to CoreMMKV, read back with a false default so that only a write
        // can pass.
        mine.binding.switchItem.performClick()
        assertTrue(CoreMMKV.mmkv.decodeBool("", false))

        mine.binding.aboutUsItem.performClick()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Ten clicks on the logo still leave tvOaid invisible; the eleventh shows it and makes it
        // clickable.
        repeat(10) { about.binding.ivLogo.performClick() }
        assertEquals(View.INVISIBLE, about.binding.tvOaid.visibility)
        about.binding.ivLogo.performClick()
        assertEquals(View.VISIBLE, about.binding.tvOaid.visibility)
        assertTrue(about.binding.tvOaid.isClickable)

        // back from the mine tab goes to the content tab it was chosen from
        activity.onBackPressed()
        // Idling lets the back navigation finish before the current destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nav.childFragmentManager.primaryNavigationFragment is ForthFragment)
    }

    @Test
    fun aReturnAddsNoTabListenerAndARestoreKeepsTheContentPage() {
        val base = BackendStandIn.start()
        val controller = Robolectric.buildActivity(MarketNewActivity::class.java).setup()
        // Reads NavController's private listener collection by reflection; the count must stay the
        // same after the activity returns.
        fun listeners(): Int {
            val nav = controller.get().supportFragmentManager.findFragmentById(R.id.mFragmentNav) as NavHostFragment
            val field = NavController::class.java.getDeclaredField("mOnDestinationChangedListeners").apply { isAccessible = true }
            return (field.get(nav.navController) as Collection<*>).size
        }
        val before = listeners()
        // A return to the screen without recreating it: if it added a tab listener each time, the
        // count would grow.
        controller.pause().stop().restart().resume()
        assertEquals(before, listeners())

        // a restore makes the content tab's page again from its saved state
        controller.recreate()
        // recreate() replaces the activity, so the nav host and its fragments are looked up again
        // on the new one.
        val nav = controller.get().supportFragmentManager.findFragmentById(R.id.mFragmentNav) as NavHostFragment
        val content = nav.childFragmentManager.primaryNavigationFragment as ForthFragment
        waitFor { content.childFragmentManager.fragments.isNotEmpty() }
        val page = content.childFragmentManager.fragments.single() as ForthSubFragment
        assertEquals(base, shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
