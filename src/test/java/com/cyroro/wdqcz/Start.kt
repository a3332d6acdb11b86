package com.cyroro.wdqcz

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.AppUtils
import backend.BackendStandIn
import com.cyroro.wdqcz.business.splash.PopupAgreement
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
 * a user who agreed before. Prints the visible texts of the screen it reaches and saves it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        println("backend stand-in: " + BackendStandIn.start())
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("start.consented") == "true") AppUtils.markFlag()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) } // the host plays raw/swoosh
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("launching " + intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        var top: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        top = run(top, 3000)
        when (System.getProperty("start.step", "")) {
            "agree" -> ((top as NoBindActivity).currentFragment as PopupAgreement).binding.titleText.performClick()
            "refuse" -> ((top as NoBindActivity).currentFragment as PopupAgreement).binding.popModule.closeButton.performClick()
        }
        top = run(top, 10_000)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("screen: " + top.javaClass.name + (if (top.isFinishing) " (finished)" else "") +
            ((top as? NoBindActivity)?.currentFragment?.let { " > " + it.javaClass.simpleName } ?: "") +
            (dialog?.let { " + dialog" } ?: ""))
        val view = (dialog ?: top).let { if (it is Dialog) it.window!!.decorView else (it as Activity).window.decorView }
        texts(view).forEach { println("  text: $it") }
        save(top.window.decorView, dialog?.window?.decorView, File("target/start.png"))
    }

    /** Lets the app run for [millis] (main looper and background calls), following the activities it starts. */
    private fun run(first: Activity, millis: Long): Activity {
        var top = first
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(top.application).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                top = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                println("started " + top.javaClass.name)
            }
            Thread.sleep(20)
        }
        return top
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun save(screen: View, dialog: View?, file: File) {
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
