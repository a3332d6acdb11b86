/*
 * Shows reward videos through RewardVideoAd in an AppActivity and checks the reward against
 * BackendStandIn. The game callback's videoComplete asks FetchAdRewardUseCase for the reward of
 * the ad id it receives. A reward therefore appears only once the video has finished and been
 * closed. setUp also clears RewardVideoAd's request time and loading flag, because each create
 * call shares that state.
 */
package ads.splash

import ad.callback.AdVideoCallback
import ad.reward.AdRewardRepository
import ad.reward.FetchAdRewardUseCase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.cyroro.wdqcz.entity.AdReward
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class RewardVideoAdTest {
    private var reward: AdReward? = null
    private var failure: String? = null

    /** The game's callback: asks the server for the reward of the watched video. */
    private val game = object : AdVideoCallback() {
        override fun videoComplete(ecpm: Int, sdkVersion: String, adId: Int, hitId: String?) {
            FetchAdRewardUseCase(AdRewardRepository.RepositoryHolder.repository)(AdRewardRepository.RewardParams("", adId)) {
                it.fold({ e -> failure = e.toString() }) { r -> reward = r }
            }
        }
    }

    /**
     * Searches the view tree depth first for the first TextView showing text, descending into
     * child groups. Returns null when no view matches.
     */
    private fun ViewGroup.find(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull {
        if (it is TextView && it.text == text) it else (it as? ViewGroup)?.find(text)
    }

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
        GlobalInstance.setCommonConfig(CommonConfig(marketReview = true))
        GlobalInstance.setAuthorization("user 1")
        // A request time of 0 and isLoading set to false let the first show() in each test get
        // past the too-soon check.
        RewardVideoAd.updateRequestTime(0)
        RewardVideoAd.isLoading = false
    }

    @Test
    fun aWatchedVideoIsPaidByTheServerIntoTheGamesCallback() {
        BackendStandIn.state.videoRewards[9] = 250L
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        RewardVideoAd.create(activity, "game", 1, game, 9, null).setBackCall { failure = it }.show()
        shadowOf(Looper.getMainLooper()).idle()
        // Advances the main looper by CAdVideoData.PLAY_MILLIS so the video has played to the end
        // before Close is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CAdVideoData.PLAY_MILLIS))
        (activity.window.decorView as ViewGroup).find("Close")!!.performClick()
        // The reward arrives on the use case's callback, so the test polls until either field is
        // set.
        waitFor { reward != null || failure != null }
        assertNull(failure)
        assertEquals(250, reward!!.gold)
        assertEquals(250L, BackendStandIn.state.current.balance)
    }

    @Test
    fun aFailedLoadAnUnfinishedVideoOrARepeatTooSoonPaysNothing() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // Position 0 fails to load, and the back call receives the failure message.
        RewardVideoAd.create(activity, "game", 1, game, 0, null).setBackCall { failure = it }.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no ad position", failure)

        failure = null
        // Close is tapped without advancing time, so the video is unfinished. The back call gets
        // an empty string and no reward is fetched.
        RewardVideoAd.create(activity, "game", 1, game, 9, null).setBackCall { failure = it }.show()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.window.decorView as ViewGroup).find("Close")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", failure)

        failure = null
        // A request time of now makes the next show() a repeat that comes too soon. It answers at
        // once with an empty string and opens no player, since no Close view is found.
        RewardVideoAd.updateRequestTime(System.currentTimeMillis())
        RewardVideoAd.create(activity, "game", 1, game, 9, null).setBackCall { failure = it }.show()
        assertEquals("", failure)
        assertNull((activity.window.decorView as ViewGroup).find("Close"))
        assertNull(reward)
    }
}
