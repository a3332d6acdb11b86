/*
 * Slides a tappable banner in at the top of a FrameLayout and records each shown value in a
 * persisted comma-separated list. A tap opens FakeWithdrawFragment, passing that accumulated list,
 * and removes the banner.
 */
package banner

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.mivono.common.ClickUtils
import com.mivono.data_core.share.CoreMMKV
import com.mivono.extension.view.dp
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.videogroup.FakeWithdrawFragment
import crypto.StringDecoder
import org.cocos2dx.javascript.AppActivity

object WithdrawBanner {

    fun showBanner(appActivity: AppActivity, content: FrameLayout, toValue: Int) {

        // Appends the value to the stored comma-separated list
        var ids = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Example: stored "3,7" with toValue 9 gives "3,7,9"; nothing stored gives "9". Duplicates
        // are kept.
        ids = if (ids.isNullOrEmpty()) {
            "${toValue}"
        } else {
            "${ids},${toValue}"
        }

        // Inflated without attaching so the layout params and start position can be set before
        // addView.
        val bannerView = LayoutInflater.from(appActivity).inflate(R.layout.withbarwith_banner_view_new, content, false)

        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            this.gravity = Gravity.TOP
        }

        // Before layout this places the view 100dp above the top, and the animation then moves it
        // to 30dp below the top.
        bannerView.y = (-100).dp.toFloat()
        bannerView.layoutParams = layoutParams

        bannerView.setOnClickListener {

            onBannerClicked(appActivity, content, bannerView, ids, it)

        }

        content.addView(bannerView)

        bannerView.animate().translationY((30).dp.toFloat()).start()

        // Saved after the view is added; the click handler uses the local copy captured above, not
        // a fresh read.
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ids)
    }

    private fun onBannerClicked(
        appActivity: AppActivity,
        content: FrameLayout,
        bannerView: View,
        ids: String?,
        view: View,
    ) {
        // Rapid repeated taps are ignored, so the banner stays until an accepted tap.
        if (ClickUtils.isFastClick()) return

        appActivity.navigateFragment(
            FakeWithdrawFragment::class.java.name,
            { FakeWithdrawFragment() },
            Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ids)
            },
        )

        // Removed only after navigation is requested.
        content.removeView(bannerView)
    }

}
