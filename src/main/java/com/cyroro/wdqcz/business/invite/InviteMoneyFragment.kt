/*
 * Shows the invite-earnings screen, which routes taps to sharing, closing, or opening the
 * withdraw, friends, QR-code and rules screens. The view model is bound to the layout in
 * bindViewModel. initView wires the click listeners and observes invite data, which
 * bindEarningsSpans renders as styled text. Each resume asks the view model to load invite data,
 * friends and the share link, so figures refresh after returning from any screen opened here. The
 * friends and QR-code taps read the view model's LiveData at tap time, so they pass only what has
 * loaded by then.
 */
package com.cyroro.wdqcz.business.invite

import analytics.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.utils.SpanUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.withdraw.WithdrawFragment
import com.cyroro.wdqcz.databinding.FragmentInviteMoneyBinding
import com.cyroro.wdqcz.entity.InviteDataModel
import crypto.StringDecoder
import app.share.ShareHelper
import app.system.Logger
import app.system.Preconditions
import app.util.formatFloat

class InviteMoneyFragment : VMFragment<FragmentInviteMoneyBinding, InviteMoneyViewModel>() {

    private val normalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Colour given to the styled segments of both earnings texts in bindEarningsSpans;
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad value
     * fails when the fragment is constructed.
     */
    private val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        // Rebuilds the income and amount texts from one InviteDataModel on every observer
        // emission. It is static but reads highlightColor, so it needs the live fragment passed
        // in.
        private fun bindEarningsSpans(
            binding: FragmentInviteMoneyBinding,
            fragment: InviteMoneyFragment,
            data: InviteDataModel
        ) {
            val remainColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            SpanUtils.with(binding.tvIncome).apply {
                // The number is formatted by formatFloat with a decoded suffix. The style setters
                // come after the second append, so they target that second segment rather than the
                // number.
                append(data.income.formatFloat + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(14, true)
                setForegroundColor(fragment.highlightColor)
            }.create()

            // Same construction as the income text, built from data.amount.
            SpanUtils.with(binding.tvAmount).apply {
                append(data.amount.formatFloat + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(14, true)
                setForegroundColor(fragment.highlightColor)
            }.create()
        }
    }

    override fun getLayoutId() = R.layout.fragment_invite_money

    /**
     * super runs first, then the view id picks a branch; ids without a branch do nothing.
     */
    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            // All five share buttons take one path; the share request is made only when the host
            // activity is a NoBindActivity, otherwise the tap is ignored.
            R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3,
            R.id.btn_share_wechat,R.id.btn_share_4 -> {
                (activity as? NoBindActivity)?.let {
                    ShareHelper.requestShareUrl(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

            R.id.btn_check, R.id.btn_icon -> {
                //点击 关闭当前页
                close()
            }
            // startFragment takes the class name plus a lambda that builds the fragment instance.
            R.id.ql_withdraw -> {
                //点击 跳转到提现页
                startFragment(WithdrawFragment::class.java.name, { WithdrawFragment() })
            }
            R.id.ql_friends -> {
                //点击跳转到好友页
                startFragment(
                    FriendsFragment::class.java.name,
                    { FriendsFragment() },
                    Bundle().apply {
                        // Passes the valid-prentice description as it stands in LiveData when
                        // tapped; if loading has not finished this value is null.
                        putString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            getViewModel().getValidPrenticeDescLive().value
                        )
                    }
                )
            }
            R.id.ql_qr_code -> {
                // Unlike the friends branch, the QR popup opens only once the share link is
                // non-null; before that the tap does nothing.
                getViewModel().getShareLink().value?.let {
                    //点击展示二维码结果弹窗
                    startFragment(
                        PopupQrCode::class.java.name,
                        { PopupQrCode() },
                        Bundle().apply {
                            // PopupQrCode reads its content under KEY_QR_CONTENT, so this decoded
                            // key has to equal that constant for the link to arrive.
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                        }
                    )
                }
            }
            R.id.tv_rule -> {
                //点击 打开规则说明弹窗
                startFragment(PopupRuler::class.java.name, { PopupRuler() })
            }
        }
    }

    override fun bindViewModel() {
        // Hands the view model to the layout's binding variable so bound expressions can read it.
        getBinding().setVm(getViewModel())
    }

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        getBinding().apply {
            //处理异形屏
            activity?.let {
                val lp = titleBar.ivBack.layoutParams as? ConstraintLayout.LayoutParams
                lp?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                titleBar.ivBack.layoutParams = lp!!
            }

            titleBar.ivBack.setOnClickListener(this@InviteMoneyFragment)
            titleBar.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            btnCheck.setOnClickListener(this@InviteMoneyFragment)
            btnCheck.setOnClickListener(this@InviteMoneyFragment)
            btnShare1.setOnClickListener(this@InviteMoneyFragment)
            btnShare2.setOnClickListener(this@InviteMoneyFragment)
            btnShare3.setOnClickListener(this@InviteMoneyFragment)
            btnShareWechat.setOnClickListener(this@InviteMoneyFragment)
            qlWithdraw.setOnClickListener(this@InviteMoneyFragment)
            qlFriends.setOnClickListener(this@InviteMoneyFragment)
            btnShare4.setOnClickListener(this@InviteMoneyFragment)
            qlQrCode.setOnClickListener(this@InviteMoneyFragment)
            tvRule.setOnClickListener(this@InviteMoneyFragment)

            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; each
            // new value redraws both earnings texts.
            getViewModel().getInviteData().observe(viewLifecycleOwner){
                bindEarningsSpans(this,this@InviteMoneyFragment,it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume rather than once in initView keeps the numbers current after
        // returning from withdraw or friends.
        getViewModel().loadInviteData()
        getViewModel().loadFriends()
        getViewModel().loadShareUrl()

        Logger.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Tells the VMFragment base which view model class to create.
     */
    override fun getViewModelClass(): Class<InviteMoneyViewModel> {
        return InviteMoneyViewModel::class.java
    }

}
