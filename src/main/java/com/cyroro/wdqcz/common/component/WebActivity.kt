/*
 * Hosts a web page with a title bar. onInit wires the close button and configures the WebView. It
 * then reads a title and URL from the intent extras, shows the title, reports it to the analytics
 * tracker and loads the URL. File uploads go through the chrome client's onShowFileChooser, which
 * keeps the page's callback in filePathCallback and starts a picker with request code 0x1436.
 * onActivityResult hands the parsed result back and clears the field. initWebView runs before the
 * URL is loaded so that the settings and clients apply to the first page.
 */
package com.cyroro.wdqcz.common.component

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.mivono.base.ui.BaseActivity
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.WebLayoutBinding

import crypto.StringDecoder

import analytics.AnalyticsTracker

import util.FullScreenState

@SuppressLint("SetJavaScriptEnabled")
class WebActivity : BaseActivity<WebLayoutBinding>() {

    /**
     * Both the back and close views finish the activity, though onInit registers this listener
     * only on the close button.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.pop_module_back, R.id.pop_module_close -> {
                finish()
            }
        }
    }

    /**
     * Assigned in initWebView; reading it before onInit has run throws, since it is lateinit.
     */
    lateinit var webViewClient: PageClient
    private fun initWebView() {
        val webView = binding().webView
        webView.settings.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Blocks insecure subresources on secure pages; the setting only exists from API
                // 21.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            //-----适配开始
            mediaPlaybackRequiresUserGesture = true
            //设置加载进来的页面自适应手机屏幕
            loadWithOverviewMode = true
            // Together with loadWithOverviewMode, this honours the page's viewport tag and zooms
            // out so the content width fits the screen.
            useWideViewPort = true
            //-----适配结束
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = false
            builtInZoomControls = false
            // Fixed at 100 percent so the system font size setting does not rescale page text.
            textZoom = 100
            allowFileAccess = true
            savePassword = false
            // Extends the default user agent rather than replacing it, appending a decoded piece
            // and then the FullScreenState tag.
            userAgentString = userAgentString + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + FullScreenState.userAgentTag(this@WebActivity)
            loadsImagesAutomatically = true
        }
        webViewClient = PageClient()
        webView.webViewClient = webViewClient
        webView.webChromeClient = object : WebChromeClient() {

            @TargetApi(21)
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Only one chooser may be pending, so an older callback is answered with null to
                // close its request before the new one replaces it.
                if (this@WebActivity.filePathCallback != null) {
                    this@WebActivity.filePathCallback?.onReceiveValue(null)
                    this@WebActivity.filePathCallback = null
                }
                this@WebActivity.filePathCallback = filePathCallback
                val i = fileChooserParams?.createIntent()
                try {
                    startActivityForResult(i, 0x1436)
                } catch (e: ActivityNotFoundException) {
                    this@WebActivity.filePathCallback = null
                    return false
                }
                return true
            }
        }
    }

    /**
     * Every override only delegates to WebViewClient, so page loading behaves as with the default
     * client.
     */
    inner class PageClient : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }
    }

    var uploadMessage: ValueCallback<Uri?>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 0x1435 answers uploadMessage with the picked Uri, or null when the result is not
        // OK or data is missing. Request 0x1436 answers filePathCallback. Each branch clears its
        // callback so that a later result cannot answer it twice.
        if (requestCode == 0x1435) {
            if (null == uploadMessage) return
            val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            uploadMessage?.onReceiveValue(result)
            uploadMessage = null
        } else if (requestCode == 0x1436) {
            if (null == filePathCallback) return
            // Below API 21 parseResult is unavailable, so the callback is cleared without being
            // answered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val result =
                    WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                filePathCallback?.onReceiveValue(result)
            }
            filePathCallback = null
        }
    }

    override fun onInit() {
        binding().run {
            popModule.closeButton.setOnClickListener(this@WebActivity)
        }
        initWebView()
        // Without an intent only the WebView setup happens and no page is loaded.
        if (null == intent) {
            return
        }
        intent?.extras?.run {
            getString(KEY_TITLE)?.run {
                binding().popModule.titleView?.text = this
                AnalyticsTracker.trackOneString(this)
            }
            getString(KEY_URL)?.run {
                binding().webView?.loadUrl(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.web_layout

    /**
     * The extra keys are decoded once when the class loads; callers must put the title and URL
     * under these same keys.
     */
    companion object {
        @JvmField
        val KEY_URL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_TITLE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
