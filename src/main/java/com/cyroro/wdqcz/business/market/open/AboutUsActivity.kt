/*
 * Shows an about screen: a title from the launching intent, fixed app info text, a device
 * identifier fetched asynchronously and hidden until the logo is tapped enough, and three links
 * that each open MineAgreementActivity. All wiring happens in onCreate. The tap counter is the
 * only state the handlers share, and it is never reset, so once the identifier is revealed it
 * stays visible for the life of the activity.
 */
package com.cyroro.wdqcz.business.market.open

import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiConfig
import api.PrivacyManager
import api.QueryBuilder
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.databinding.ActivityAboutUsBinding
import crypto.StringDecoder
import app.util.ClipboardHelper

class AboutUsActivity : MarketBaseActivity() {
    lateinit var binding: ActivityAboutUsBinding
    /**
     * Counts logo taps for this activity instance; it is only ever incremented.
     */
    var clicks = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is absent, getStringExtra gives null and the title shows blank.
        binding.titleBar.tvTitle.text = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.titleBar.ivBack.visibility = View.VISIBLE
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }

        binding.tvAppInfo.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The callback writes straight into tvOaid; a null id becomes an empty string, which the
        // copy handler would then copy as is.
        PrivacyManager.fetchOaid(App.instance) { id ->
            binding.tvOaid.text = id ?: ""
        }

        // Tapping more than ten times reveals the device id
        binding.ivLogo.setOnClickListener {
            clicks++
            if (clicks > 10) {
                binding.tvOaid.visibility = View.VISIBLE
            } else {
                binding.tvOaid.visibility = View.INVISIBLE
            }
        }
        binding.tvOaid.setOnClickListener {
            ClipboardHelper.copy(binding.tvOaid.text.toString())
        }
        binding.tvAgreement.setOnClickListener {
            // The three link handlers differ only in the second extra, which holds the query
            // QueryBuilder builds for that page.
            val intent = Intent(this, MineAgreementActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildSecondaryQuery())
            startActivity(intent)
        }
        binding.tvPolicy.setOnClickListener {
            val intent = Intent(this, MineAgreementActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildQuery(ApiConfig.secondaryUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            startActivity(intent)
        }
        binding.tvNotice.setOnClickListener {
            val intent = Intent(this, MineAgreementActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildBareQuery())
            startActivity(intent)
        }
    }
}
