/*
 * A Glide transformation that rounds a bitmap's corners, with the radius given in dp.
 */
package transform

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds a loaded image's corners by [cornerDp]. */
class RoundCornerTransform(private val cornerDp: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, (cornerDp * Resources.getSystem().displayMetrics.density).toInt())

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The corner size is part of the cache key, so images with different radii are cached
        // apart.
        messageDigest.update((javaClass.name + cornerDp).toByteArray())
    }

    /**
     * Transforms with the same corner size are equal, which lets Glide reuse cached results.
     */
    override fun equals(other: Any?) = other is RoundCornerTransform && other.cornerDp == cornerDp

    override fun hashCode() = javaClass.name.hashCode() + cornerDp
}
