/*
 * Shows the privacy agreement as a fragment with a scrollable body text and a styled second text
 * that holds three clickable links, each opening MineAgreementActivity with its own query extra.
 * Three image buttons close the fragment and report a choice through the optional DCall callback:
 * imageFirst and imageSecond send 0, and imageThird sends 1. imageFirst has its own click lambda,
 * while the other two are routed through onViewClick with this fragment as their listener.
 */
package com.cyroro.wdqcz.business.market

import android.content.Intent
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import api.QueryBuilder
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.mivono.utils.SpanUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.market.open.MineAgreementActivity
import com.cyroro.wdqcz.databinding.MarketPrivacyAgreementBinding
import crypto.StringDecoder

class MarketAgreement @JvmOverloads constructor(private val callback: DCall<Int>? = null) : BaseFragment<MarketPrivacyAgreementBinding>() {
    /**
     * Returns true for every back press, whatever state the fragment is in.
     */
    override fun handleBackPressed(): Boolean {
        return true
    }

    override fun initView() {
        getBinding().let {
            it.textFirst.run {
                // Lets textFirst scroll inside its own bounds.
                setMovementMethod(ScrollingMovementMethod.getInstance())
            }
            // color is used for the link spans and colorTheme for the plain segments between them.
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            val colorTheme = Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            // The chain repeats a pattern three times: a theme-coloured segment, then a bold
            // segment with a click span that opens the agreement page. One more theme-coloured
            // segment ends the chain, and create() applies the whole text to textSecond.
            SpanUtils.with(it.textSecond)
                .append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).setForegroundColor(colorTheme).append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).setBold()
                .setClickSpan(color,false) {
                    // Ignores the tap when ClickUtils.isFastClick() reports true.
                    if(ClickUtils.isFastClick()) return@setClickSpan
                    val  intent = Intent(activity,MineAgreementActivity::class.java)
                    // The first extra is the same for every link; only the value of the second
                    // extra differs, and it comes from a different QueryBuilder method for each
                    // link.
                    intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf())).putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                        QueryBuilder.buildSecondaryQuery()
                    )
                    startActivity(intent)
                }
                .append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).setForegroundColor(colorTheme).append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).setBold()
                .setClickSpan(color,false) {
                    if(ClickUtils.isFastClick()) return@setClickSpan
                    val  intent = Intent(activity,MineAgreementActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf())).putExtra(
                        StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                        QueryBuilder.buildSecondaryAltQuery()
                    )
                    startActivity(intent)
                }
                .append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).setForegroundColor(colorTheme).append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).setBold()
                .setClickSpan(color,false) {
                    if(ClickUtils.isFastClick()) return@setClickSpan
                    val  intent = Intent(activity,MineAgreementActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf())).putExtra(
                        StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                        QueryBuilder.buildBareAltQuery()
                    )
                    startActivity(intent)
                }
                .append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).setForegroundColor(colorTheme).create()

            // Passing this sends clicks on these two images to onViewClick below.
            it.imageSecond.setOnClickListener(this)
            it.imageThird.setOnClickListener(this)
            it.imageFirst.setOnClickListener{
                close()
                callback?.back(0)
            }
        }

    }
    override fun onViewClick(view: View) {
        // Runs the base click handling first, then maps the view id to a result.
        super.onViewClick(view)
        when (view.id) {
            R.id.image_second -> {
                close()
                callback?.back(0)
            }
            R.id.image_third -> {
                close()
                // Only this button reports 1; the other two close paths report 0.
                callback?.back(1)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.market_privacy_agreement
}
