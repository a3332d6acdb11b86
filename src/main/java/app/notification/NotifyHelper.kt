/*
 * Shows a notification from two shared layouts that reopens AppActivity when tapped.
 * showNotification fills the object's three fields (small view, big view and PendingIntent), then
 * postNotification passes them to NotificationBuilder and publishes the notification as ongoing.
 * postNotification reads those fields, so it relies on an earlier showNotification. After posting,
 * AnalyticsTracker is called only when SystemHelper reports that notifications are allowed.
 */
package app.notification

import com.cyroro.wdqcz.R
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import analytics.AnalyticsTracker
import app.system.SystemHelper
import crypto.StringDecoder
import org.cocos2dx.javascript.AppActivity

@SuppressLint("StaticFieldLeak")
object NotifyHelper {
    private var contentView: RemoteViews? = null
    private var bigContentView: RemoteViews? = null
    private var contentIntent: PendingIntent? = null

    fun showNotification(context: Context?, channelId: String?, notificationId: Int) {
        if (context == null) return

        contentView = RemoteViews(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.layout.notification_shared_small)
        bigContentView = RemoteViews(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.layout.notification_shared_big)

        val intent = Intent(context, AppActivity::class.java).apply {
            /*
             * Bring back the existing task instead of creating another instance when clicking the notification.
             */
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Intents are compared by action when PendingIntents are matched, so a millisecond
            // timestamp gives each call its own PendingIntent instead of updating the one from an
            // earlier call with request code 0.
            action = System.currentTimeMillis().toString()
        }

        contentIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        postNotification(context, channelId, notificationId)

        if (SystemHelper.areNotificationsAllowed()) {
            AnalyticsTracker.trackThreeStrings(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ""
            )
        }
    }

    /**
     * A null context throws here. If showNotification has not run yet, all three fields are null,
     * so the notification gets no custom views and no content intent.
     */
    fun postNotification(context: Context?, channelId: String?, notificationId: Int) {
        val notificationBuilder = NotificationBuilder.create(context!!, channelId, notificationId)
            .applyViews(
                contentIntent,
                contentView,
                bigContentView
            )
        notificationBuilder.publish(true)
    }
}
