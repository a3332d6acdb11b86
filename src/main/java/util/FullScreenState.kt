package util

import android.app.Activity

/** Whether a full-screen ad or page is showing, and the app's tag for a web view's user agent. */
object FullScreenState {
    @Volatile
    var isFullScreen = false

    fun userAgentTag(activity: Activity): String {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        return " " + activity.packageName + "/" + info.versionName
    }
}
