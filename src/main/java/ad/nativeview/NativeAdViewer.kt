/*
 * Fills a native ad layout inside a supplied group with title, description, source badge, picture
 * or video, and a download or visit icon. The viewer keeps the bound data, the media view and the
 * icon's pulse animator as state, and release cancels that animator after the base release. Still
 * pictures load asynchronously through Glide into BitmapTarget, which sets the bitmap and then
 * calls the viewer's cancel. Material type 10001 takes a video path instead, where type 1002
 * inserts the SDK's own ad view into the ad_draw container.
 */
package ad.nativeview

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.mivono.widget.radius.RadiusImageView
import com.mivono.widget.radius.RadiusRelativeLayout
import com.cyroro.wdqcz.R
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData

class NativeAdViewer:BaseAdView(){

    /**
     * Video view found in the layout; hidden whenever the material is not video.
     */
    private var mediaView: MediaView ?= null


    /**
     * Data from the latest bind, set only when the group was non-null.
     */
    private var adData:CAdData<*>? = null

    /**
     * Pulse animation on the icon, kept so release can stop it; null when the layout has no icon.
     */
    private var animator:Animator ? = null
    override fun release() {
        super.release()
        ViewAnimations.cancelAll(animator)
    }

    /**
     * With a null group nothing happens beyond the base bind; otherwise each view is looked up by
     * id and may be absent, so most uses are null-guarded.
     */
    override fun bind(data: CAdData<*>?, activity: Activity, group: ViewGroup?) {
        super.bind(data, activity, group)
        group?.let {
            adData = data

            it.visibility = View.VISIBLE

            val containerView = it.findViewById<RelativeLayout>(R.id.ad_container)
            val adContainer = it.findViewById<RadiusRelativeLayout>(R.id.ad_draw)
            val tvTitle = it.findViewById<TextView>(R.id.ad_title)
            val tvDesc = it.findViewById<TextView>(R.id.ad_desc)
            val ivPicture = it.findViewById<RadiusImageView>(R.id.ad_picture)
            val ivBadge = it.findViewById<ImageView>(R.id.ad_badge)
            mediaView = it.findViewById(R.id.ad_video)
            val icon = it.findViewById<ImageView>(R.id.ad_down)
            val listGone = ArrayList<View>()
            val listVisible = ArrayList<View>()
            listGone.add(ivBadge)
            listGone.add(adContainer)
            listVisible.add(containerView)

            animator = if (icon != null) ViewAnimations.startPulse(icon) else null

            data?.let {
                tvDesc?.text = it.desc
                tvTitle?.text = it.title

                // For example an adType of 10021234 becomes 1002; a value shorter than four
                // characters makes substring throw, the trace is printed and adType keeps its full
                // value.
                var adType = it.adType
                // keep only the leading four digits of the ad type
                try {
                    val adTypeStr = adType.toString()
                    adType = Integer.valueOf(adTypeStr.substring(0, 4))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ivBadge != null) {
                    // Only the trimmed codes 1002, 1021 and 1011 show a badge image; any other
                    // code, including an untrimmed one, hides the badge.
                    when (adType) {
                        1002 -> {
                            ivBadge.visibility = View.VISIBLE
                            ivBadge.setImageResource(R.drawable.ad_tag_pangolin)
                        }
                        1021 -> {
                            ivBadge.setImageResource(R.drawable.ad_tag_baidu)
                            ivBadge.visibility = View.VISIBLE
                        }
                        1011 -> {
                            ivBadge.visibility = View.VISIBLE
                            ivBadge.setImageResource(R.drawable.ad_tag_tencent)
                        }
                        else ->
                            ivBadge.visibility = View.GONE
                    }
                }

                if (ivPicture != null) {
                    // Material type 10001 takes the video path; every other value loads a still
                    // image and hides the media view.
                    val materialType = it.getMaterialType()
                    if (materialType != 10001) {
                        mediaView?.visibility = View.GONE
                        // Glide ties the load to the activity; the bitmap is set and cancel is
                        // called later, inside BitmapTarget, not here.
                        Glide.with(activity)
                                .asBitmap()
                                .load(it.getImageUrl())
                                .into(BitmapTarget(ivPicture, this))
                    } else {
                        // Only code 1002 attaches a view here; other codes add nothing to the
                        // container.
                        when (adType) {
                            1002 -> {
                                val ad = data as? CAdDataTTAdNative
                                if (ad != null) {
                                    val ttNativeAd = ad.adEntity as TTNativeAd?
                                    if (ttNativeAd != null) {
                                        val adView = ttNativeAd.adView
                                        if (adView != null) {
                                            val containerParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            containerParam.addRule(RelativeLayout.CENTER_IN_PARENT)
                                            // Added at child index 1 of ad_draw, full width and
                                            // centred, so ad_draw must already hold at least one
                                            // child or addView throws.
                                            adContainer?.addView(adView, 1, containerParam)
                                        }
                                    }
                                }
                            }
                            1011 -> {
                                if (mediaView != null) {
                                    val ad = data as? CAdDataGdtNative
                                    if (ad != null) {
                                        val gdtAd = ad.adEntity as NativeUnifiedADData?
                                    }
                                }
                            }
                        }
                    }
                }

                if (icon!= null) {
                    // A download interaction gets the download icon; any other type gets the visit
                    // icon.
                    val type = it.interactionType
                    if (type == CAdData.InteractionType.DOWNLOAD) {
                        icon.setImageResource(R.drawable.ad_down)
                    } else {
                        icon.setImageResource(R.drawable.ad_visit)
                    }
                }
            }
        }
    }

    /**
     * Glide target that puts the loaded bitmap on the picture view and then calls the viewer's
     * cancel; if the load fails neither happens.
     */
    class BitmapTarget(private val imageView: RadiusImageView,private val viewer: NativeAdViewer):SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(resource)
            viewer.cancel()
        }
    }
}
