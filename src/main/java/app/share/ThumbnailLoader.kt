/*
 * Produces bitmaps for share thumbnails and a file path for a generated QR image. loadThumbnail
 * either decodes a bundled placeholder at once or hands the url to Glide with a rounded-corner
 * transform. Every result, including the fallback used on load failure, goes through the
 * scaleBitmap extension before it reaches the ImageCallback. getCachedPath builds its file path
 * from the two decoded name fields under the app's external cache directory.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import crypto.StringDecoder
import qrcode.QrCodeSaver
import transform.RoundCornerTransform
import java.io.File

object ThumbnailLoader {

    interface ImageCallback {
        fun onImageLoaded(bitmap: Bitmap?)
    }

    @JvmField
    val cacheDirName =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

    @JvmField
    val cacheFileName =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

    /**
     * Width or height of 0 becomes 220, and the path is returned only when QrCodeSaver.save
     * reports success, otherwise null; the file path does not depend on the url.
     */
    fun getCachedPath(url: String, width: Int, height: Int): String? {

        val w = if (width == 0) 220 else width
        val h = if (height == 0) 220 else height

        val cacheDirPath = "${App.context.externalCacheDir?.path}${File.separator}$cacheDirName"
        val cacheDir = File(cacheDirPath)
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        val cacheFilePath = "$cacheDirPath${File.separator}$cacheFileName"

        return if (QrCodeSaver.save(url, w, h, cacheFilePath)) {
            cacheFilePath
        } else {
            null
        }
    }

    /**
     * The extension below compiles to the same JVM signature, so this wrapper needs a different
     * JVM name to avoid a clash; Java callers see it as scaleBitmapTo.
     */
    @JvmName("scaleBitmapTo")
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int) = bitmap.scaleBitmap(width, height)

    fun loadThumbnail(
        url: String?,
        width: Int,
        height: Int,
        roundCornerDP: Int,
        callback: ImageCallback,
    ) {
        val w = if (width == 0) 220 else width
        val h = if (height == 0) 220 else height

        // Null or empty url skips Glide entirely and calls back synchronously on the caller's
        // thread with the scaled placeholder.
        if (url.isNullOrEmpty()) {
            val defaultThumbnail = BitmapFactory.decodeResource(
                App.context.resources,
                R.drawable.icon_video_empty,
            )
            callback.onImageLoaded(defaultThumbnail.scaleBitmap(w, h))
            return
        }

        // The rounded-corner transform runs inside Glide before the final scale, so the corners
        // are stretched along with the image when the target aspect ratio differs.
        val option =
            RequestOptions().transform(
                RoundCornerTransform(roundCornerDP),
            )

        Glide.with(App.context)
            .asBitmap()
            .load(url)
            .apply(option)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    callback.onImageLoaded(resource.scaleBitmap(w, h))
                }

                // On failure the caller still receives a bitmap, the same scaled placeholder used
                // for an empty url.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val defaultThumbnail = BitmapFactory.decodeResource(
                        App.context.resources,
                        R.drawable.icon_video_empty,
                    )

                    callback.onImageLoaded(defaultThumbnail.scaleBitmap(w, h))
                }
            })
    }

    /**
     * Loads without the size defaults, transform or placeholder handling of loadThumbnail; the url
     * goes to Glide as given.
     */
    fun loadInto(
        context: Context,
        url: String?,
        target: SimpleTarget<Bitmap>,
    ) {
        Glide.with(context).asBitmap().load(url).into(target)
    }

    /**
     * Scales each axis independently, so aspect ratio is not kept: a 440×220 bitmap with target
     * 220×220 gets factors 0.5 and 1.0 and comes back square, with bilinear filtering on.
     */
    fun Bitmap.scaleBitmap(
        targetWidth: Int,
        targetHeight: Int,
    ): Bitmap {
        val width = this.width
        val height = this.height

        val matrix = Matrix()
        val scaleWidth = targetWidth.toFloat() / width
        val scaleHeight = targetHeight.toFloat() / height

        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }
}
