package com.cyroro.wdqcz.business.videogroup

import android.os.Looper
import android.view.View
import backend.BackendStandIn
import com.cyroro.wdqcz.business.market.IjkVideoPlayer
import com.cyroro.wdqcz.business.splash.SplashActivity
import com.mivono.data_core.share.CoreMMKV
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.io.File
import java.net.URL
import java.time.Duration

// FakeVideoFragment can't be built here: its constructor parses a hidden (empty) colour. Its video view is driven alone.
@RunWith(RobolectricTestRunner::class)
class FakeInstallFragmentTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own activity and
     * cache directory.
     */
    private val game = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    @Test
    fun installThenPlayAgainWipesTheStoredDataAndStartsOver() {
        game.navigateFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
        val page = game.currentFragment as FakeInstallFragment
        page.binding.writeWx.performClick()
        // The play-again button is checked only after two virtual seconds, so whatever shows it
        // may be posted with a delay up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, page.binding.clickPlayAg.visibility)

        // These are seeded after the first tap, so the checks below pass only if the play-again
        // click itself removes them.
        CoreMMKV.mmkv.encode("stored", true)
        val cached = File(game.cacheDir, "video.mp4").apply { writeText("x") }
        page.binding.clickPlayAg.performClick()
        assertFalse(CoreMMKV.mmkv.containsKey("stored"))
        assertFalse(cached.exists())
        assertEquals(SplashActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        // The fragment is gone only after the looper runs on, so its removal is posted rather than
        // done inside the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(game.currentFragment)
    }

    @Test
    fun theVideoViewLetsItsPlayerGoWithItsSurfaceAndReportsTheEnd() {
        val file = File(game.cacheDir, "five.mp4").apply { writeBytes(URL(BackendStandIn.start() + "video/file").readBytes()) }
        var ended = 0
        val view = IjkVideoPlayer(game, null)
        view.setListener(object : IjkVideoPlayer.PlayerEventAdapter() {
            override fun onPrepared(player: IMediaPlayer?) {
                player?.start()
            }

            override fun onCompletion(player: IMediaPlayer?) {
                ended++
            }
        })
        view.setVideoPath(file.path)
        val holder = shadowOf(view.surfaceView).fakeSurfaceHolder
        // A 1x1 surface change lets the view attach its player, and onPrepared in the listener
        // then starts playback.
        holder.emitSurfaceChanged(0, 1, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val player = view.mediaPlayer!!
        assertTrue(player.isPlaying)
        // Calling the holder's callbacks directly acts as if the surface went away, and the same
        // player object must then stop.
        holder.callbacks.forEach { it.surfaceDestroyed(holder) }
        assertFalse(player.isPlaying)

        // the surface comes back: the video plays again, to its end
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        holder.emitSurfaceChanged(0, 1, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Exactly one completion is expected, so the pause from losing the surface must not be
        // reported as an end.
        assertEquals(1, ended)
    }
}
