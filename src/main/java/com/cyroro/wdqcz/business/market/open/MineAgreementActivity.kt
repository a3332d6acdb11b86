/*
 * Shows a web page in a WebView under a title bar with a back button, taking both the title text
 * and the URL from intent extras.
 */
package com.cyroro.wdqcz.business.market.open

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.cyroro.wdqcz.databinding.ActivityMineAgreementBinding
import crypto.StringDecoder

class MineAgreementActivity : MarketBaseActivity() {

    lateinit var binding:ActivityMineAgreementBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMineAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.tvTitle.text = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        var url:String? = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.titleBar.btnBack.visibility = View.VISIBLE
        // Back only closes this activity.
        binding.titleBar.btnBack.setOnClickListener {
            finish()
        }


        // JavaScript is enabled, and with LOAD_DEFAULT the cache follows normal HTTP rules, using
        // cached content until it expires.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // 给WebView设置一个可以在 WebView 内进行页面跳转的 WebViewClient。
        // 若不设置 WebViewClient，那么内部的重定向请求最终会由 ActivityManager 处理，这样就相当于在一个外来浏览器中打开页面。
        binding.webView.webViewClient = MWebViewClient()

        //如果网址非空
        if ("" != url) {
            // Loading is skipped for an empty URL, which leaves the page blank.
            binding.webView.loadUrl(url!!) // 加载网页
        }
    }



}
