/*
 * Wraps an ijkplayer instance in a FrameLayout that hosts a full-size SurfaceView for video
 * output. Playback starts lazily: the first setVideoPath only adds the surface, and the surface
 * callback prepares the player once the surface reports its size, while later paths are prepared
 * at once. Each preparation discards the old player, builds a new one and reattaches the stored
 * PlayerEventAdapter, so callbacks carry over to the new instance. When the surface is destroyed,
 * the player is released and set to null, which lets the next surfaceChanged prepare it again;
 * until then the control methods do nothing.
 */
package com.cyroro.wdqcz.business.market

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import crypto.StringDecoder
import java.io.IOException
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkVideoPlayer(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private var videoPath: String = ""
    lateinit var hostContext: Context
    var mediaPlayer: IMediaPlayer? = null
    private var listener: PlayerEventAdapter? = null
    var surfaceView: SurfaceView? = null

    inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            // Prepares only when no player exists, that is on first layout or after
            // surfaceDestroyed cleared it; a size change on a live surface leaves playback alone.
            if (mediaPlayer == null) preparePlayer()
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // The display surface is gone, so the player is released; nulling it is what makes the
            // next surfaceChanged rebuild playback.
            mediaPlayer?.release()
            mediaPlayer = null
        }

    }

    init {
        setup(context)
    }

    private fun setup(context: Context) {
        hostContext = context
        isFocusable = true
    }

    /**
     * 释放播放器旧实例资源，新建播放器对象
     */
    fun resetPlayer() {
        // Stops the previous instance, detaches its display and releases it before replacing it;
        // on the first call mediaPlayer is null and these steps are skipped.
        mediaPlayer?.stop()
        mediaPlayer?.setDisplay(null)
        mediaPlayer?.release()
        mediaPlayer = IjkMediaPlayer()
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR)
        (mediaPlayer as IjkMediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        // The fresh instance has no callbacks yet, so the stored listener is attached again here.
        setListener(listener)
    }

    fun addSurfaceView(): Unit {
        surfaceView = SurfaceView(hostContext).also {
            it.holder?.addCallback(SurfaceCallback())
        }
        // -1 is MATCH_PARENT, so the surface fills the layout in both directions.
        surfaceView?.layoutParams = LayoutParams(-1, -1, Gravity.CENTER)
        addView(surfaceView)
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    fun preparePlayer(): Unit {
        resetPlayer()
        try {
            mediaPlayer?.setDataSource(videoPath)
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed data source is reported through the listener as MEDIA_ERROR_UNKNOWN with a
            // MEDIA_ERROR_IO extra, and the method returns before a display is attached or
            // preparation starts.
            listener?.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO)
            return
        }

        mediaPlayer?.setDisplay(surfaceView?.holder)
        // Preparation runs asynchronously and does not start playback; the listener's onPrepared
        // reports when it is done, and startPlayback must be called separately.
        mediaPlayer?.prepareAsync()
    }

    fun startPlayback() {
        mediaPlayer?.start()
    }

    fun getCurrentPosition(): Long {
        // Falls back to 0 when no player exists; getDuration below does the same.
        return mediaPlayer?.currentPosition ?: 0
    }

    fun getDuration(): Long {
        return mediaPlayer?.duration ?: 0
    }

    fun resume() {
        mediaPlayer?.start()
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun stopPlayback() {
        mediaPlayer?.stop()
    }

    /**
     * Stores the listener so resetPlayer can attach it to later instances, and attaches it to the
     * current player, if there is one, for all six event types.
     */
    fun setListener(newListener: PlayerEventAdapter?) {
        this.listener = newListener
        mediaPlayer?.apply {
            setOnPreparedListener(listener)
            setOnInfoListener(listener)
            setOnSeekCompleteListener(listener)
            setOnBufferingUpdateListener(listener)
            setOnErrorListener(listener)
            setOnCompletionListener(listener)
        }
    }

    fun setVideoPath(path: String) {
        // An empty path means no surface exists yet, so the first call only adds the SurfaceView
        // and leaves preparation to surfaceChanged; later calls prepare right away on the existing
        // surface.
        if (TextUtils.equals("", this.videoPath)) {
            this.videoPath = path
            addSurfaceView()
        } else {
            this.videoPath = path
            preparePlayer()
        }
    }
    /**
     * Gives all six player callbacks empty defaults so that subclasses override only what they
     * need; onInfo and onError return false.
     */
    open class PlayerEventAdapter:
            IMediaPlayer.OnPreparedListener,
            IMediaPlayer.OnBufferingUpdateListener,
            IMediaPlayer.OnCompletionListener,
            IMediaPlayer.OnSeekCompleteListener,
            IMediaPlayer.OnInfoListener ,
            IMediaPlayer.OnErrorListener {
        override fun onPrepared(player: IMediaPlayer?) {
        }

        override fun onCompletion(player: IMediaPlayer?) {
        }

        override fun onBufferingUpdate(player: IMediaPlayer?, percent: Int) {
        }

        override fun onSeekComplete(player: IMediaPlayer?) {
        }

        override fun onInfo(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
            return false
        }

        override fun onError(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
            return false
        }

    }

}
