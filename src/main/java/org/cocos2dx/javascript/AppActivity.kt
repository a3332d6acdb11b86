package org.cocos2dx.javascript

import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ads.init.InsertAdCounter
import com.cyroro.wdqcz.business.update.OverlayUpdate
import com.cyroro.wdqcz.business.update.OverlayUpdateMust
import com.cyroro.wdqcz.business.update.VersionCheckViewModel
import com.mivono.base.ui.NoBindActivity
import org.cocos2dx.lib.Cocos2dxGLSurfaceView

/** The game screen (the Cocos host): the engine's game view, with the native screens the game opens over it. */
open class AppActivity : NoBindActivity() {
    /** True while the game screen is in front (resumed). */
    var onFronted = false

    /** The view of the game's coloured tips, shown as a toast. */
    var tvToast: TextView? = null

    /** The frame that holds the game view and the banners over it. */
    lateinit var gameFrame: FrameLayout

    private val versionViewModel by lazy { ViewModelProvider(this).get(VersionCheckViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameFrame = FrameLayout(this)
        gameFrame.addView(Cocos2dxGLSurfaceView(this))
        setContentView(gameFrame)
        tvToast = TextView(this).apply {
            setPadding(24, 16, 24, 16)
            setBackgroundColor(Color.DKGRAY)
            setTextColor(Color.WHITE)
        }
        AppActivityObserver.cocosActivity = this
        versionViewModel.versionLiveData.observe(this) { version ->
            if (version.force) navigateFragment(OverlayUpdateMust::class.java.name, { OverlayUpdateMust(version) })
            else navigateFragment(OverlayUpdate::class.java.name, { OverlayUpdate(version) })
        }
    }

    override fun onResume() {
        super.onResume()
        onFronted = true
        InsertAdCounter.instance.flushPending()
    }

    override fun onPause() {
        onFronted = false
        super.onPause()
    }

    override fun onDestroy() {
        if (AppActivityObserver.cocosActivity === this) AppActivityObserver.cocosActivity = null
        super.onDestroy()
    }

    /** Asks the server for a newer version; [force] (the user asked) also says when there is none. */
    fun checkVersion(force: Boolean) {
        versionViewModel.checkVersion(force)
    }

    companion object {
        /** The ad source of the fake videos, reported with the analytics events. */
        var dspModel: String = ""
    }
}
