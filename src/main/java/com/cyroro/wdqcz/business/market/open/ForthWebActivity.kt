package com.cyroro.wdqcz.business.market.open

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.cyroro.wdqcz.databinding.ActivityForthWebBinding
import crypto.StringDecoder

/** The web page of a picture on the content tab: its caption as the title, its link in the web view. */
class ForthWebActivity : MarketBaseActivity() {

    lateinit var binding: ActivityForthWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForthWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.top.tvTitle.text = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val url = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.top.btnBack.visibility = View.VISIBLE
        binding.top.btnBack.setOnClickListener { finish() }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = MWebViewClient()
        if (!url.isNullOrEmpty()) binding.webView.loadUrl(url)
    }
}
