/*
 * Builds AppActivity after setting a CommonConfig with marketReview on and a splash value in
 * AndroidAdConf. It then stops and restarts the activity, a warm start that puts HotSplashFragment
 * on top. With splash = 5 the ad shows a "Skip" text whose click removes the splash. With splash =
 * 0 the fragment appears, then leaves as soon as the looper idles.
 */
package com.cyroro.wdqcz.business.splash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyroro.wdqcz.entity.AndroidAdConf
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotSplashFragmentTest {
    /**
     * Depth-first search for the first TextView whose text equals the given string; null if none
     * matches.
     */
    private fun ViewGroup.find(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull {
        if (it is TextView && it.text == text) it else (it as? ViewGroup)?.find(text)
    }

    @Test
    fun aWarmStartShowsTheSplashAdOverTheGameUntilItIsSkipped() {
        GlobalInstance.setCommonConfig(CommonConfig(marketReview = true, androidAdConf = AndroidAdConf(splash = 5)))
        val game = Robolectric.buildActivity(AppActivity::class.java).setup()
        // pause/stop then start/resume is the warm start that shows the splash.
        game.pause().stop()
        game.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = game.get().currentFragment as HotSplashFragment
        val skip = splash.binding.splashContainer.find("Skip")!!
        // isShown is true only if the view and all its ancestors are visible.
        assertTrue(skip.isShown)
        skip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(game.get().currentFragment)
    }

    @Test
    fun aSplashAdThatFailsToLoadLeavesAtOnce() {
        GlobalInstance.setCommonConfig(CommonConfig(marketReview = true, androidAdConf = AndroidAdConf(splash = 0)))
        val game = Robolectric.buildActivity(AppActivity::class.java).setup()
        game.pause().stop()
        game.start().resume()
        // The fragment is on top before the looper runs, then gone once it idles.
        assertTrue(game.get().currentFragment is HotSplashFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(game.get().currentFragment)
    }
}
