/*
 * Shows a web page in a WebView and turns the item list the page sends back into a two-column
 * staggered grid. The page URL comes from the fragment arguments. onViewCreated sets up the grid,
 * enables JavaScript and registers a bridge, and only then loads the page. The bridge callback
 * parses the JSON into DataWebVo items and hands them to ItemCarAdapter on the main thread. The
 * adapter's click listener opens ForthWebActivity with the chosen item's alt and href.
 */
package com.cyroro.wdqcz.business.market.open

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.databinding.FragmentForthSubBinding
import crypto.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken

class ForthSubFragment() : Fragment() {
    // the URL rides in the arguments, so the fragment system can make the page again after a restore
    constructor(url: String) : this() {
        arguments = Bundle().apply { putString(ARG_URL, url) }
    }

    /**
     * Read on each access; a missing key gives an empty string, but requireArguments throws if the
     * fragment has no arguments at all.
     */
    private val mUrl: String get() = requireArguments().getString(ARG_URL).orEmpty()
    /**
     * Assigned in onCreateView, so it must not be used before that call.
     */
    lateinit var binding: FragmentForthSubBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentForthSubBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two columns, each card as tall as its own content, scrolling vertically.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(HomeDecoration())
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Loads a further URL into the page once it has finished loading
                view.loadUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        // One adapter serves the whole view; each list the page sends replaces its data.
        val adapter = ItemCarAdapter(requireContext())
        // The page passes its item list to the bridge as JSON
        binding.webView.addJavascriptInterface(MAndroidBridge {
            // Null or empty JSON is ignored, so the grid keeps what it showed before.
            if (!TextUtils.isEmpty(it)) {
                val list: List<DataWebVo> =
                    Gson().fromJson<Any>(it, object : TypeToken<List<DataWebVo?>?>() {}.type) as List<DataWebVo>
                // An empty array also leaves the grid unchanged.
                if (list.isNotEmpty()) {
                    // The callback may arrive on a WebView background thread, so view and adapter
                    // changes are posted to the main thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        adapter.setData(list).setOnItemClickListener {
                            val intent = Intent(context, ForthWebActivity::class.java)
                            // The click position picks the entry from this same list; for example,
                            // tapping the third card sends list[2].alt and list[2].href.
                            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), list[it].alt)
                            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), list[it].href)
                            startActivity(intent)
                        }
                        binding.recyclerView.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Loading comes last so the bridge is already registered when the page's script runs.
        binding.webView.loadUrl(mUrl)
    }

    companion object {
        private const val ARG_URL = "url"
    }

    /**
     * Spacing for the grid cards, read from app resources on every layout pass.
     */
    class HomeDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val gap = App.instance.resources.getDimensionPixelOffset(R.dimen.dp_12)
            val gap_h = App.instance.resources.getDimensionPixelOffset(R.dimen.dp_8)
            val top = App.instance.resources.getDimensionPixelOffset(R.dimen.dp_56)

            // Every card gets the same dp_8 inset on all four sides, so neighbouring cards end up
            // two insets apart.
            outRect.set(gap_h, gap_h, gap_h, gap_h)
        }
    }
}
