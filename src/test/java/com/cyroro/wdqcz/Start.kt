package com.cyroro.wdqcz

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.AppUtils
import backend.BackendStandIn
import com.cyroro.wdqcz.business.splash.PopupAgreement
import com.cyroro.wdqcz.entity.User
import com.cyroro.wdqcz.global.GlobalInstance
import com.mivono.base.ui.NoBindActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/**
 * The README's start: the app under Robolectric with the backend stand-in on 127.0.0.1, launched from the manifest's
 * launcher intent. `-Dstart.step=agree|refuse` taps that button of the consent popup, `-Dstart.consented=true` starts as
 * a user who agreed before, `-Dstart.loggedIn=true` as one who also logged in with WeChat. A crash is printed with
 * its cause and the screen it happened on, and the run stops there. Prints the visible texts of the screen it reaches and saves it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        println("backend stand-in: " + BackendStandIn.start())
        val app = RuntimeEnvironment.getApplication()
        val loggedIn = System.getProperty("start.loggedIn") == "true"
        if (loggedIn || System.getProperty("start.consented") == "true") AppUtils.markConsented()
        if (loggedIn) User(wxCode = "wx").save().also { GlobalInstance.restoreUser() } // as the WeChat login left it
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) } // the host plays raw/swoosh
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("launching " + intent.component!!.className)
        var top = launch(intent)
        if (crash == null) top = run(top, 3000)
        val step = System.getProperty("start.step", "")
        val popup = (top as? NoBindActivity)?.currentFragment as? PopupAgreement
        if (step != "" && (crash != null || popup?.view == null)) println("no consent popup to tap ($step)")
        else when (step) {
            "agree" -> popup!!.binding.titleText.performClick()
            "refuse" -> popup!!.binding.popModule.closeButton.performClick()
        }
        if (crash == null) top = run(top, 10_000)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("screen: " + top.javaClass.name + (if (top.isFinishing) " (finished)" else "") +
            ((top as? NoBindActivity)?.currentFragment?.let { " > " + it.javaClass.simpleName } ?: "") +
            (dialog?.let { " + dialog" } ?: "") + (crash?.let { " (crashed)" } ?: ""))
        val view = (dialog ?: top).let { if (it is Dialog) it.window!!.decorView else (it as Activity).window.decorView }
        texts(view).forEach { println("  text: $it") }
        save(top.window.decorView, dialog?.window?.decorView, File("target/start.png"))
    }

    /** The first exception that a screen threw: the run stops there and shows the last screen. */
    private var crash: Throwable? = null

    private fun report(e: Throwable, where: Activity) {
        crash = e
        var cause = e
        while (cause.cause != null) cause = cause.cause!!
        println("crashed in " + where.javaClass.name + ((where as? NoBindActivity)?.currentFragment?.let { " > " + it.javaClass.simpleName } ?: "") +
            ": " + cause + " at " + cause.stackTrace.firstOrNull { it.className.startsWith("com.cyroro") })
    }

    /** Creates, starts and shows the activity that [intent] names, reporting a crash. */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        try {
            controller.setup()
        } catch (e: Throwable) {
            report(e, controller.get())
        }
        return controller.get()
    }

    /** Lets the app run for [millis] (main looper and background calls), following the activities it starts. */
    private fun run(first: Activity, millis: Long): Activity {
        var top = first
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            } catch (e: Throwable) {
                report(e, top)
                return top
            }
            val next = shadowOf(top.application).nextStartedActivity
            if (next != null) {
                println("started " + next.component!!.className)
                top = launch(next)
                if (crash != null) return top
            }
            Thread.sleep(20)
        }
        return top
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun save(screen: View, dialog: View?, file: File) {
        if (screen.width == 0) { // a screen that crashed while it was made was never laid out
            val size = screen.resources.displayMetrics
            screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, size.widthPixels, size.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            canvas.translate(((screen.width - dialog.width) / 2).toFloat(), ((screen.height - dialog.height) / 2).toFloat())
            dialog.draw(canvas)
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved " + file.absolutePath)
    }
}
