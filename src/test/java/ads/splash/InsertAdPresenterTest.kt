/*
 * Drives InsertAdPresenter and SplashAd inside a Robolectric AppActivity whose common config has
 * marketReview set. Each presenter gets an ad position, a size, and either a parent view attached
 * to the activity's content or null. The tests idle the main looper, then count the parent's
 * children or read the ad title. Positions 31 and 32 are given render types in
 * SdkAdLoader.renderTypes, and position 0 is expected to fail.
 */
package ads.splash

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import ad.callback.AdStateListener
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.cyroro.wdqcz.R
import app.ads.init.InsertAdCounter
import com.cyroro.wdqcz.entity.AndroidAdConf
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InsertAdPresenterTest {
    private lateinit var activity: AppActivity

    @Before
    fun setUp() {
        GlobalInstance.setCommonConfig(CommonConfig(marketReview = true))
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    /**
     * Inflates the layout with no root and adds it to the activity's content, so the ad is drawn
     * in an attached parent. Returns the inflated group.
     */
    private fun parent(layout: Int) = (LayoutInflater.from(activity).inflate(layout, null) as ViewGroup).also {
        activity.findViewById<ViewGroup>(android.R.id.content).addView(it)
    }

    @Test
    fun anInterstitialIsDrawnInItsParentAndTheCloseButtonRemovesIt() {
        val parent = parent(R.layout.ads_insert)
        var closed = false
        InsertAdPresenter.create(activity, "game", 0, parent, 21, 300, 200).setCloseCall { closed = true }.loadAd()
        // Runs the queued main-looper work, so any rendering that loadAd scheduled has happened
        // before the children are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // There are three children after loading and two after the click, so the close button
        // takes one child out of the parent and runs the close callback.
        assertEquals(3, parent.childCount)
        parent.findViewById<android.view.View>(R.id.insert_cancel_iv).performClick()
        assertEquals(2, parent.childCount)
        assertTrue(closed)
    }

    @Test
    fun feedAndDrawAdsAreDrawnThroughTheirViewsAndAFailedLoadIsReported() {
        // These render types route the viewer, native and draw presenters below. They are cleared
        // at the end so later tests see an empty map.
        SdkAdLoader.renderTypes[31] = 1
        SdkAdLoader.renderTypes[32] = 2
        val viewer = parent(R.layout.ads_insert)
        InsertAdPresenter.create(activity, "game", 0, viewer, 31, 300, 200).loadAd()
        val native = parent(R.layout.ads_insert_native)
        // loadAd(true) with the native layout fills fl_ad_title, while the plain call on
        // ads_insert fills ad_title.
        InsertAdPresenter.create(activity, "game", 0, native, 31, 300, 200).loadAd(true)
        val draw = parent(R.layout.ads_insert)
        InsertAdPresenter.create(activity, "game", 0, draw, 32, 300, 200).loadAd()
        var failure: String? = null
        InsertAdPresenter.create(activity, "game", 0, parent(R.layout.ads_insert), 0, 300, 200)
            .setRequestCallback { failure = it }.loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ad", viewer.findViewById<TextView>(R.id.ad_title).text)
        assertEquals("Ad", native.findViewById<TextView>(R.id.fl_ad_title).text)
        assertEquals(3, draw.childCount)
        assertEquals("no ad position", failure)
        SdkAdLoader.renderTypes.clear()
    }

    @Test
    fun aFullScreenInsertAdWaitsWhileTheGameIsBehindAndShowsOnFlush() {
        GlobalInstance.setCommonConfig(CommonConfig(marketReview = true, androidAdConf = AndroidAdConf(insert = 41)))
        val game = Robolectric.buildActivity(AppActivity::class.java).setup()
        // Position 41 matches the configured insert position, and the parent is null, so the ad is
        // meant for the activity's content.
        val presenter = InsertAdPresenter.create(game.get(), "game", 0, null, 41, 0, 0).loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        // before is read after showInsertAd, while the game is paused. The final assertion
        // therefore counts only the child that flushPending adds after the resume.
        game.pause()
        presenter.showInsertAd(false, presenter.ad)
        val content = game.get().findViewById<ViewGroup>(android.R.id.content)
        val before = content.childCount
        game.resume()
        InsertAdCounter.instance.flushPending()
        assertEquals(before + 1, content.childCount)
    }

    @Test
    fun aSplashAdReportsShownWhenItIsDisplayedAndNotWhenItIsClicked() {
        val container = FrameLayout(activity).also { activity.findViewById<ViewGroup>(android.R.id.content).addView(it) }
        var shown = 0
        // shown counts onShown calls. It must be 1 after the splash is displayed and still 1 after
        // its first child is clicked.
        SplashAd.create(activity, "splash", 0, container, 5, object : AdStateListener() {
            override fun onShown() {
                shown++
            }

            override fun onClosed() {}
        }).load()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shown)
        container.getChildAt(0).performClick()
        assertEquals(1, shown)
    }
}
