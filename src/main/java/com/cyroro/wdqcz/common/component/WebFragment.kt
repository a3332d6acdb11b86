package com.cyroro.wdqcz.common.component

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebViewClient
import com.mivono.base.ui.BaseFragment
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.WebLayoutBinding

/** A web page inside the fragment stack: the page its arguments name, under their title. */
@SuppressLint("SetJavaScriptEnabled")
class WebFragment : BaseFragment<WebLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.web_layout

    override fun initView() {
        binding.popModule.closeButton.setOnClickListener(this)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        val args = arguments ?: return
        binding.popModule.titleView.text = args.getString(KEY_TITLE)
        binding.webView.loadUrl(args.getString(KEY_URL).orEmpty().ifEmpty { args.getString(KEY_SECONDARY_URL).orEmpty() })
    }

    override fun onViewClick(v: View) {
        if (v.id == R.id.pop_module_close) close()
    }

    companion object {
        // The callers hide these keys, so they are plain here (and equal, as the callers' are at run time).
        /** The page on the secondary host. */
        const val KEY_SECONDARY_URL = ""
        /** The page on the primary host, loaded first. */
        const val KEY_URL = ""
        const val KEY_TITLE = ""
    }
}
