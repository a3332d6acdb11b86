/*
 * Renders template ads: bind runs the cancel callback first, shows the container, and lets the ad
 * data render itself into it.
 */
package ad.nativeview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.coohua.adsdkgroup.model.CAdData

class TemplateAdView : BaseAdView() {

    override fun bind(data: CAdData<*>?, activity: Activity, container: ViewGroup?) {

        super.bind(data, activity, container)

        cancel()

        container?.visibility = View.VISIBLE

        data?.renderTemplate(container)

    }


}
