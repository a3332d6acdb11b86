/*
 * Builds and posts one notification from custom RemoteViews. The factory create looks up a system
 * service, casts it to NotificationManager and stores it together with the context, channel id and
 * notification id. applyViews then makes a NotificationCompat.Builder, creating a channel first on
 * Android O and above, and publish builds it and posts the result through post under the stored
 * id. Calls must run in the order create, applyViews, publish; publish returns without posting
 * while no builder exists.
 */
package app.notification

import com.cyroro.wdqcz.R
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import crypto.StringDecoder

class NotificationBuilder {
    private var manager: NotificationManager? = null
    private var channelId: String? = null
    private var notificationId = 0
    private var context: Context? = null
    private var builder: NotificationCompat.Builder? = null
    private var notification: Notification? = null

    /**
     * views is read by index, so callers must pass at least two entries: index 0 is the collapsed
     * layout and index 1 the expanded one, and fewer entries throw ArrayIndexOutOfBoundsException.
     * A null entry just leaves that view unset.
     */
    fun applyViews(intent: PendingIntent?, vararg views: RemoteViews?): NotificationBuilder {
        // On O and above the channel is registered before the builder refers to it. Below O there
        // are no channels, so the builder itself gets a zero vibration pattern and a null sound.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId)
            NotificationCompat.Builder(context!!, channelId!!)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentIntent(intent)
        } else NotificationCompat.Builder(context!!).setSmallIcon(R.drawable.ic_notification).setVibrate(longArrayOf(0)).setSound(null).setContentIntent(intent)
        if (views[1] != null && builder != null) {
            builder!!.setCustomBigContentView(views[1])
        }
        if (views[0] != null && builder != null) {
            builder!!.setCustomContentView(views[0])
        }
        return this
    }

    /**
     * NotificationChannel exists only from O onward; the only call shown is inside applyViews'
     * O-and-above branch.
     */
    @SuppressLint("NewApi")
    fun createChannel(channelId: String?) {
        val channel =
            NotificationChannel(
                channelId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        // Only a channel whose id equals the decoded string gets lights, vibration and sound
        // turned off; any other id keeps the IMPORTANCE_DEFAULT behaviour.
        if (channelId == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
        }
        channel.description = channelId
        // With no manager the channel is built but never registered.
        if (manager != null) {
            manager!!.createNotificationChannel(channel)
        }
    }

    fun publish(ongoing: Boolean) {
        if (builder == null || manager == null) return
        // When ongoing is true, the extra flags keep the notification from being swiped away or
        // cleared; when it is false, the notification is posted exactly as built.
        if (ongoing) {
            notification = builder?.run { build() }
            // The flags are ORed onto the value from build(), so the flags it already set are
            // kept.
            if (notification == null) return else notification?.flags = notification?.flags!! or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR or Notification.FLAG_FOREGROUND_SERVICE
            post(notification)
        } else {
            post(builder?.run { build() })
        }
    }

    fun post(notification: Notification?) {
        if (manager == null) return
        // Posting again with the same notificationId replaces the earlier notification instead of
        // adding a second one.
        manager!!.notify(notificationId, notification)
    }

    companion object Factory {
        fun create(context: Context, channelId: String?, notificationId: Int): NotificationBuilder {
            val builder = NotificationBuilder()
            // A null service throws NullPointerException, and a service of another type fails the
            // cast below with ClassCastException.
            val manager = context.applicationContext.getSystemService(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
                ?: throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            builder.setManager(manager as NotificationManager)
            builder.setNotificationId(notificationId)
            builder.setContext(context)
            builder.setChannelId(channelId)
            return builder
        }
    }

    private fun setChannelId(channelId: String?) {
        this.channelId = channelId
    }

    private fun setContext(context: Context) {
        this.context = context
    }

    private fun setNotificationId(notificationId: Int) {
        this.notificationId = notificationId
    }

    private fun setManager(manager: NotificationManager) {
        this.manager = manager
    }
}
