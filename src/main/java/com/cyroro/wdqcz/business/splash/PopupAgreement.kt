/*
 * Shows a full-screen privacy-agreement popup whose tappable text opens three documents and whose
 * controls accept or decline. initView builds a styled span text in which three bold segments link
 * to handlers. Each handler opens a WebFragment with arguments built from QueryBuilder. Accepting
 * reports 0 and declining reports 1 through the optional callback, always after close() is called.
 */
package com.cyroro.wdqcz.business.splash

import android.graphics.Color
import android.graphics.Paint
import android.text.method.ScrollingMovementMethod
import android.os.Bundle
import android.view.View
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.mivono.extension.view.visible
import com.mivono.utils.SpanUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.common.component.WebFragment
import com.cyroro.wdqcz.databinding.PopupPrivacyAgreementBinding
import api.QueryBuilder
import crypto.StringDecoder

/**
 * JvmOverloads also emits a no-argument constructor, which Android needs to re-create the
 * fragment; a re-created instance has a null callback, so accepting or declining then only closes
 * the popup.
 */
class PopupAgreement @JvmOverloads constructor(private val callback: DCall<Int>? = null) :
    BaseFragment<PopupPrivacyAgreementBinding>() {

    companion object {
        /**
         * Runs once, when the companion object is first initialised, and the result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_privacy_agreement

    override fun isFullScreen(): Boolean = true

    override fun initView() {

        binding.popModule.title.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.popModule.title.textSize = 16f
        binding.popModule.closeButton.visible()

        // Lets agreeText scroll inside its own bounds instead of growing.
        binding.agreeText.movementMethod = ScrollingMovementMethod.getInstance()

        // Color.parseColor throws IllegalArgumentException if the string is not a valid colour,
        // which would abort view setup.
        val linkColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val textColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Seven segments alternate: four plain ones in textColor and three bold ones in linkColor,
        // each with a click span routed to its own handler; create() writes the finished text into
        // cancelText.
        SpanUtils.with(binding.cancelText).apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(textColor)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setBold()
            setClickSpan(linkColor, false) {
                onPrivacyPolicyClick(it)
            }
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(textColor)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setBold()
            setClickSpan(linkColor, false) {
                onUserAgreementClick(it)
            }
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(textColor)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setBold()
            setClickSpan(linkColor, false) {
                onThirdPartyListClick(it)
            }
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(textColor)
            create()
        }
        // These two views route through onViewClick, where the view id decides the result code.
        binding.popModule.closeButton.setOnClickListener(this)
        binding.contentText.setOnClickListener(this)
        // Assignment replaces the paint's whole flag set with the underline flag alone.
        binding.contentText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Tapping titleText accepts, giving the same close-then-0 result as the title_text branch
        // in onViewClick.
        binding.titleText.setOnClickListener { onAgreeClick(it) }
    }

    private fun onPrivacyPolicyClick(view: View) {
        // Drops rapid repeated taps so that a double tap opens only one WebFragment.
        if (ClickUtils.isFastClick()) return
        // Each entry is keyed by the WebFragment class name; the Bundle carries three string
        // entries, two of them built by QueryBuilder.
        startFragment(WebFragment::class.java.name) {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildSecondaryQuery())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildPrimaryQuery())
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    /**
     * Same flow as the privacy link, but with the alternate primary and secondary queries.
     */
    private fun onUserAgreementClick(view: View) {
        if (ClickUtils.isFastClick()) return
        startFragment(WebFragment::class.java.name) {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildSecondaryAltQuery())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildPrimaryAltQuery())
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    /**
     * Same flow again, using the bare query builders.
     */
    private fun onThirdPartyListClick(view: View) {
        if (ClickUtils.isFastClick()) return
        startFragment(WebFragment::class.java.name) {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildBareAltQuery())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildBareQuery())
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    private fun onAgreeClick(view: View) {
        // The callback runs after close() is called, so a receiver cannot rely on the popup still
        // being shown.
        close()
        callback?.back(0)
    }

    override fun onViewClick(view: View) {
        // The base handling runs first; ids not listed below produce no callback.
        super.onViewClick(view)
        when (view.id) {
            R.id.title_text -> {
                close()
                callback?.back(0)
            }
            // Both ids count as declining and report 1.
            R.id.btnAction, R.id.content_text -> {
                close()
                callback?.back(1)
            }
        }
    }
}
