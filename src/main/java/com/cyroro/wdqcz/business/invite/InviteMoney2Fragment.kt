/*
 * Shows an invite-rewards screen: it fills the income line and two reward-limit lines from the
 * view model's invite data, and sends taps to withdraw, friend-list, share, copy and QR-code
 * actions. initView wires the click listeners and the invite-data observer once. onResume starts
 * three loads on the shared InviteMoneyViewModel each time the fragment resumes. Each invite-data
 * emission rebuilds the styled texts in the observer and may open a PopupStep. onViewClick reads
 * the view model's current share-link and description values at tap time.
 */
package com.cyroro.wdqcz.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsTracker
import app.share.ShareHelper
import app.util.formatFloat
import app.util.formatInt
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.utils.SpanUtils
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.withdraw.WithdrawFragment
import com.cyroro.wdqcz.databinding.FragmentInviteMoney2Binding
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import app.util.ClipboardHelper

class InviteMoney2Fragment : VMFragment<FragmentInviteMoney2Binding, InviteMoneyViewModel>() {

    /**
     * Decoded and parsed once per instance, then applied to both reward-amount rows in the
     * observer.
     */
    @JvmField
    val accentColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    init {
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun initView() {

        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.layoutTitle.ivBack.apply {
            // activity is null while the fragment is detached; then the margin change is skipped
            // but the click listener is still attached.
            val host = activity
            if (host != null) {
                // Push the top bar below the status bar
                val lp = layoutParams as? ConstraintLayout.LayoutParams
                lp?.topMargin = AlienScreeUtils.getStatusBarHeight(host)
                layoutParams = lp
            }
            // Passing the fragment as the listener sends every tap here and below to onViewClick,
            // which switches on the view id.
            setOnClickListener(this@InviteMoney2Fragment)
        }
        binding.layoutTitle.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.btnCopyLink.setOnClickListener(this)
        binding.tvWithdraw.setOnClickListener(this)
        binding.tvCopyCode.setOnClickListener(this)
        binding.tvValidOne.setOnClickListener(this)
        binding.tvCheckFriendRecord.setOnClickListener(this)
        binding.tvSecondLimit.setOnClickListener(this)

        // Bound to the fragment's lifecycle. It runs on every new invite value, so each onResume
        // reload rebuilds all three texts.
        viewModel.getInviteData().observe(this) {


            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SpanUtils.with(binding.tvIncome).apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // formatFloat turns the raw income value into the middle segment between two
                // decoded label strings.
                append(formatFloat(it.income))
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }.create()

            SpanUtils.with(binding.tvFirstReward).apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // When newCoopConf or firstLimit is null, 1880000 is formatted instead. The 26
                // size and accent colour are set after this amount, and 20 after the trailing
                // text.
                append(formatInt(it.newCoopConf?.firstLimit ?: 1880000))
                setFontSize(26, true)
                setForegroundColor(accentColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(20, true)
                setForegroundColor(accentColor)
            }.create()

            SpanUtils.with(binding.tvSecondReward).apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Same layout as the first reward, but the fallback is 1000000 when secondLimit is
                // missing.
                append(formatInt(it.newCoopConf?.secondLimit ?: 1000000))
                setFontSize(26, true)
                setForegroundColor(accentColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(20, true)
                setForegroundColor(accentColor)
            }.create()

            // A zero or negative friendDiffReward opens nothing. A positive one starts PopupStep
            // with the coop config, validCondition and the difference. This can happen again after
            // any reload that still reports a positive value.
            if (it.friendDiffReward > 0) {
                val bundle = Bundle().apply {
                    this.putParcelable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.newCoopConf)
                    this.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.validCondition)
                    this.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.friendDiffReward)
                }
                startFragment(PopupStep::class.java.name, { PopupStep() }, bundle)
            }

        }

    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // super.onViewClick runs first for every tap; ids not listed here fall through with no
        // action.
        when (view.id) {
            R.id.tvWithdraw -> {
                startFragment(WithdrawFragment::class.java.name, { WithdrawFragment() })
            }
            R.id.ivBack, R.id.tvTitle -> {
                close()
            }
            R.id.tvValidOne -> {
                // Passes the description LiveData's value as it is at tap time, which may still be
                // null if it hasn't loaded.
                startFragment(FriendsFragment::class.java.name, { FriendsFragment() }, Bundle().apply {
                    this.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), viewModel.getValidPrenticeDescLive().value)
                })
            }
            R.id.tvCheckFriendRecord, R.id.btnCopyLink -> {
                (activity as? NoBindActivity)?.let { ShareHelper.requestShareUrl(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
            }
            R.id.tvCopyCode -> {
                // Copies whatever GlobalInstance.getToken() returns and then shows the toast, with
                // no check on the value.
                ClipboardHelper.copy(GlobalInstance.getToken())
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            R.id.tvSecondLimit -> {
                val share = viewModel.getShareLink().value
                // Until the share link has a non-null value, tapping does nothing; no message is
                // shown.
                if (share != null) {
                    val bundle = Bundle().apply {
                        this.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), share)
                    }
                    startFragment(PopupQrCode::class.java.name, { PopupQrCode() }, bundle)
                }
            }
        }
    }

    override fun getViewModelClass() = InviteMoneyViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_invite_money2

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the withdraw, friends or popup screens reloads
        // the invite data, the friends list and the share URL.
        with(viewModel) {
            loadInviteData()
            loadFriends()
            loadShareUrl()
        }
    }
}
