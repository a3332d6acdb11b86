/*
 * Fills a native ad layout from CAdData. bind looks up the child views by id, starts a pulse on
 * the action icon, sets the title and description, and picks a platform badge from the ad type. It
 * then either hands material type 10001 to a platform binder or loads the image with Glide.
 * bindGdtAd and bindTtAd set the rating and a rounded icon from the platform entity, and bindTtAd
 * also inserts that entity's view into adContainer. The animator is kept so release can cancel it.
 */
package ad.nativeview

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.system.ViewAnimations
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.CAdDataGdtNative
import com.coohua.adsdkgroup.model.CAdDataTTAdNative
import com.bumptech.glide.Glide
import com.mivono.extension.view.dp
import com.mivono.extension.view.loadRoundImage
import com.cyroro.wdqcz.R
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
@description 原生广告渲染
 */
class NativeAdView : BaseAdView() {

    var mediaView: MediaView? = null
    var adContainer: RelativeLayout? = null
    var titleView: TextView? = null
    var descView: TextView? = null
    var imageView: ImageView? = null
    var badgeView: ImageView? = null
    var iconView: ImageView? = null
    var actionIconView: ImageView? = null
    var ratingBar: RatingBar? = null

    var adData: CAdData<*>? = null

    var animator: Animator? = null

    override fun release() {
        super.release()
        ViewAnimations.cancelAll(animator)
    }

    override fun bind(data: CAdData<*>?, activity: Activity, container: ViewGroup?) {
        super.bind(data, activity, container)

        // With no container bind stops here, leaving views and the animator from an earlier call
        // in place.
        container ?: return

        this.adData = data

        container.visibility = View.VISIBLE

        adContainer = container.findViewById(R.id.ad_container)

        this.titleView = container.findViewById(R.id.fl_ad_title)
        this.descView = container.findViewById(R.id.fl_ad_desc)
        imageView = container.findViewById(R.id.fl_ad_image)
        iconView = container.findViewById(R.id.fl_ad_icon)
        this.badgeView = container.findViewById(R.id.fl_ad_badge)
        ratingBar = container.findViewById(R.id.fl_ad_rating)
        mediaView = container.findViewById(R.id.fl_ad_video)
        actionIconView = container.findViewById(R.id.fl_ad_action_icon)

        // The pulse starts before the data check, so a null ad still animates the action icon.
        this.actionIconView?.let {
            animator = ViewAnimations.startPulse(it)
        }

        data ?: return

        this.descView?.text = data.getDesc()

        this.titleView?.text = data.getTitle()

        var adType: Int = data.getAdType()

        // the platform code is the first four digits of the ad type
        try {
            // For example, 10021234 becomes 1002. A type shorter than four characters makes
            // substring throw; the trace is printed and the full value is kept, which then falls
            // to the else branch below.
            adType = adType.toString().substring(0, 4).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only these three codes show a badge, each with its own drawable; any other code hides
        // it.
        when (adType) {

            1021 -> {
                badgeView?.setImageResource(R.drawable.fl_badge_bd)
                badgeView?.visibility = View.VISIBLE
            }

            1011 -> {/*优量汇*/
                badgeView?.visibility = View.VISIBLE
                badgeView?.setImageResource(R.drawable.fl_badge_gdt)
            }

            1002 -> {/*穿山甲*/
                badgeView?.visibility = View.VISIBLE
                badgeView?.setImageResource(R.drawable.fl_badge_tt)
            }

            else -> {
                badgeView?.visibility = View.GONE
            }

        }


        // For material type 10001 no image is loaded and the media view keeps its visibility;
        // codes other than 1011 and 1002 get no further binding.
        if (data.getMaterialType() == 10001) {
            when (adType) {
                1011 -> {
                    bindGdtAd(data, activity, container)
                }
                1002 -> {
                    bindTtAd(data)
                }
            }
        } else {

            mediaView?.visibility = View.GONE

            Glide.with(activity)
                    .asBitmap()
                    .load(data.getImageUrl())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            imageView?.setImageBitmap(resource)
                            // The caller's cancel callback runs only after the bitmap is set, so a
                            // failed load never reaches it on this path.
                            cancel()
                        }
                    })
        }


        // Download ads get the download icon and every other interaction type the generic icon.
        when (data.getInteractionType()) {

            CAdData.InteractionType.DOWNLOAD -> {
                actionIconView?.setImageResource(R.drawable.fl_download_icon)
            }

            else -> {
                actionIconView?.setImageResource(R.drawable.fl_more_icon)
            }

        }


    }


    /**
     * Returns early when there is no media view or the data is not a CAdDataGdtNative with an
     * entity; otherwise it sets the rating from the app score and loads the icon URL through
     * loadRoundImage with 12.
     */
    fun bindGdtAd(data: CAdData<*>, activity: Activity, container: ViewGroup) {

        val view = mediaView ?: return
        val adData = (data as? CAdDataGdtNative)?.getAdEntity() as NativeUnifiedADData? ?: return

        val clickViews = ArrayList<View?>()
        val customClickViews = ArrayList<View?>()

        clickViews.add(badgeView)
        clickViews.add(imageView)
        clickViews.add(view)
        clickViews.add(iconView)

        customClickViews.add(adContainer)

        ratingBar?.rating = adData.appScore.toFloat()
        iconView?.let { loadRoundImage(it, adData.iconUrl, 12) }
    }


    fun bindTtAd(data: CAdData<*>) {

        val adData = (data as? CAdDataTTAdNative)?.getAdEntity() as TTNativeAd? ?: return

        val params = RelativeLayout.LayoutParams(356.dp.toInt(), 234.dp.toInt())
        params.topMargin = 12.dp.toInt()
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // Index 1 requires adContainer to already hold at least one child; the entity's view is
        // 356 by 234 dp, horizontally centred, 12 dp below the top.
        adContainer?.addView(adData.adView, 1, params)

        ratingBar?.rating = adData.appScore.toFloat()
        iconView?.let { loadRoundImage(it, adData.icon.imageUrl, 12) }


    }

}
