package ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A modal dialog with a spinner and a message. */
class LoadingDialogs private constructor(context: Context) : Dialog(context) {
    private val message = TextView(context)

    init {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(message)
        })
    }

    fun updateMessage(text: String) {
        message.text = text
    }

    /** Lets go of the message once the dialog is dismissed. */
    fun recycle() {
        message.text = null
    }

    companion object {
        fun create(context: Context) = LoadingDialogs(context)
    }
}
