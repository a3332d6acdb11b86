package com.cyroro.wdqcz.business.videogroup

import android.os.Looper
import android.view.View
import com.cyroro.wdqcz.business.splash.SplashActivity
import com.mivono.data_core.share.CoreMMKV
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// FakeVideoFragment can't be built here: its constructor parses a hidden (empty) colour.
@RunWith(RobolectricTestRunner::class)
class FakeInstallFragmentTest {
    private val game = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    @Test
    fun installThenPlayAgainWipesTheStoredDataAndStartsOver() {
        game.navigateFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
        val page = game.currentFragment as FakeInstallFragment
        page.binding.writeWx.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, page.binding.clickPlayAg.visibility)

        CoreMMKV.mmkv.encode("stored", true)
        val cached = File(game.cacheDir, "video.mp4").apply { writeText("x") }
        page.binding.clickPlayAg.performClick()
        assertFalse(CoreMMKV.mmkv.containsKey("stored"))
        assertFalse(cached.exists())
        assertEquals(SplashActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(game.currentFragment)
    }
}
