package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.cyroro.wdqcz.application.App

object ClipboardHelper {
    fun copy(text: String) {
        val clipboard = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
