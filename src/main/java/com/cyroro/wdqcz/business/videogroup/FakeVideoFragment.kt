/*
 * Plays one video from MarketDataLoader once, counting its remaining seconds in a label and
 * showing clickThis when the count ends. Tapping the indicator starts a five-second timer that
 * drives its progress, then closes this fragment and opens FakeInstallFragment through the host
 * activity. Tapping the video or clickThis closes the fragment at once. Playback pauses in onStop
 * and resumes in onResume. Both timers are cancelled in onDestroyView, so no tick can reach the
 * view after it is torn down.
 */
package com.cyroro.wdqcz.business.videogroup

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.mivono.common.AlienScreeUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.market.IjkVideoPlayer
import com.cyroro.wdqcz.databinding.FragmentFakeVideoBinding
import com.cyroro.wdqcz.entity.GameVoice
import app.market.MarketDataLoader
import app.download.VideoCache
import app.system.Preconditions
import analytics.AnalyticsTracker
import crypto.StringDecoder
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.concurrent.TimeUnit

class FakeVideoFragment : BaseFragment<FragmentFakeVideoBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    init {
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The callback object is built on first access, which is the GameVoice call in initView, and
     * then reused by this instance.
     */
    private val callbackLazy = lazy {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    val callbackFunction by callbackLazy

    /**
     * This is null until the player reports onPrepared, so the cancel in onDestroyView has to be
     * null-safe.
     */
    private var playTimer: CountDownTimer? = null
    /**
     * This is assigned only from an indicator tap; the indicator then stops taking clicks, so at
     * most one download timer exists.
     */
    private var downloadTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_video
    }

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        with(binding) {
            // Sends GameVoice(false) through the bridge callback each time the view is built.
            callbackFunction.callback(GameVoice(false))

            activity?.let { activity ->
                val params = binding.toolbar.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    // This pushes the toolbar down by the status bar height so it sits below the
                    // status bar.
                    params.topMargin = AlienScreeUtils.getStatusBarHeight(activity)
                }
                binding.toolbar.layoutParams = params
            }

            binding.poster.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            binding.indicator.setOnClickListener(this@FakeVideoFragment)

            binding.videoView.setOnClickListener(this@FakeVideoFragment)

            binding.videoView.setListener(object : IjkVideoPlayer.PlayerEventAdapter() {
                override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                    return super.onError(mp, what, extra)
                }

                override fun onPrepared(mp: IMediaPlayer?) {
                    super.onPrepared(mp)

                    mp?.let {
                        // Looping is turned off because the countdown below is sized to a single
                        // run of the video.
                        it.isLooping = false
                        it.start()

                        // 计算视频时长并创建倒计时
                        playTimer = object : CountDownTimer(it.duration, 1000) {
                            // The timer runs for the video duration and ticks every 1000 ms;
                            // toSeconds truncates, so a 15500 ms clip first shows 15, then 14, and
                            // so on.
                            override fun onTick(millisUntilFinished: Long) {
                                binding.duration.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }

                            // When the countdown ends, the seconds label is swapped for the
                            // clickThis button.
                            override fun onFinish() {
                                binding.clickThis.visibility = View.VISIBLE
                                binding.duration.visibility = View.INVISIBLE
                            }
                        }.start()
                    }
                }

                override fun onSeekComplete(mp: IMediaPlayer?) {
                    super.onSeekComplete(mp)
                }
            })

            // If no video is available, no path is set, onPrepared never fires, and so no
            // countdown is created.
            MarketDataLoader.getVideo()?.let { video ->
                val videoUrl = VideoCache.resolveUrl(video)
                Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoUrl)
                binding.videoView.setVideoPath(videoUrl)
            }

            // 调用后初始化函数
            afterInit()
        }
    }

    /**
     * This is an empty hook, called as the last step of initView.
     */
    fun afterInit() {
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    override fun onStop() {
        // The player is paused only if it is playing, so a video that has stopped or not started
        // is left as it is.
        if (binding.videoView.isPlaying()) binding.videoView.pause()
        super.onStop()
    }

    override fun onDestroyView() {
        playTimer?.cancel()
        downloadTimer?.cancel()
        super.onDestroyView()
    }


    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            R.id.videoView, R.id.clickThis -> close()

            R.id.indicator -> {
                // The timer runs 5000 ms and ticks every 500 ms, and progress tracks the time
                // left: with 2500 ms left the bar is half full, draining toward zero.
                downloadTimer = object : CountDownTimer(5000, 500) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.indicator.max = 5000
                        binding.indicator.progress = millisUntilFinished.toInt()


                    }
                    override fun onFinish() {
                        // At the end the bar jumps back to full, 5000 of 5000, just before
                        // navigation.
                        binding.indicator.max = 5000
                        binding.indicator.progress = 5000

                        // 使用Fragment导航
                        // close() pops what stands above this fragment too: close first, then open from the host
                        val host = activity as? NoBindActivity
                        close()
                        // Navigation goes through the host captured before close(); if the
                        // activity is not a NoBindActivity, nothing opens.
                        host?.navigateFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
                    }
                }.start()

                binding.poster.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Turning off clicks stops a second tap from starting another download timer over
                // the first.
                binding.indicator.isClickable = false

            }
        }
    }
}
