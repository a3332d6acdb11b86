package app.system

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationManagerCompat
import com.cyroro.wdqcz.application.App
import crypto.StringDecoder
import java.io.IOException

object SystemHelper {
    fun areNotificationsAllowed(): Boolean = NotificationManagerCompat.from(App.context).areNotificationsEnabled()

    /** The image at [path] in the app's assets, or null. */
    fun loadBitmapFromAssets(path: String): Bitmap? = try {
        App.context.assets.open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }

    fun hasPrimaryComponent() = isInstalled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun hasSecondaryComponent() = isInstalled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private fun isInstalled(packageName: String) = try {
        App.context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
