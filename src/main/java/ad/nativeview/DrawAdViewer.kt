/*
 * Binds a draw-style ad by making the group visible, letting the ad data render itself into it,
 * then calling the base cancel.
 */
package ad.nativeview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.coohua.adsdkgroup.model.CAdData

class DrawAdViewer : BaseAdView() {
    override fun bind(data: CAdData<*>?, activity: Activity, group: ViewGroup?) {
        super.bind(data, activity, group)

        group?.visibility = View.VISIBLE
        data?.renderDraw(group)
        cancel()
    }
}
