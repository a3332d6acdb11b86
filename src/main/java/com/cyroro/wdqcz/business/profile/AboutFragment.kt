/*
 * Sets up an about screen with a header title and back handler, a version line, and an agreement
 * text built from three styled pieces. The first and third pieces are bold and clickable. Each one
 * opens a WebFragment through startFragment, using WebFragmentFactory or AltWebFragmentFactory.
 * Both link handlers ignore repeated taps through ClickUtils.isFastClick. Back clicks go to
 * onViewClick, which closes the fragment.
 */
package com.cyroro.wdqcz.business.profile

import android.graphics.Color
import android.view.View
import analytics.AnalyticsTracker
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.mivono.utils.SpanUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.common.component.WebFragment
import com.cyroro.wdqcz.databinding.FragmentAboutBinding
import crypto.StringDecoder

class AboutFragment : BaseFragment<FragmentAboutBinding>() {

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.includedHeader.titleText.text = getString(R.string.about_title)
        binding.includedHeader.backButton.setOnClickListener(this)
        binding.versionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val primaryColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val secondaryColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Style calls follow the piece they belong to: the first and third pieces get
        // primaryColor, bold and a click span, and the middle piece gets only secondaryColor.
        // create() runs last, after every piece has been appended.
        SpanUtils.with(binding.agreementText).apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(primaryColor)
            setBold()
            setClickSpan(primaryColor, false) { openPrivacyPolicy() }
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(secondaryColor)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(primaryColor)
            setBold()
            setClickSpan(primaryColor, false) { openUserAgreement() }
            create()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_about

    private fun openPrivacyPolicy() {
        // A tap that arrives too soon after the previous one returns here, so a double tap pushes
        // only one web page.
        if (ClickUtils.isFastClick()) return
        startFragment(WebFragment::class.java.name, WebFragmentFactory)
    }

    private fun openUserAgreement() {
        if (ClickUtils.isFastClick()) return
        startFragment(WebFragment::class.java.name, AltWebFragmentFactory)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Either id closes the fragment.
            R.id.back_button, R.id.close_button -> close()
        }
    }
}
