/*
 * Presents the login screen of the splash flow and reports the outcome through the optional
 * callback: back(0) when accessKeyUpdates emits or a mock login finishes, and back(1) when the
 * user closes or skips login. initView builds the screen from GlobalInstance, App and FeatureFlags
 * settings, registers click listeners and observes the view model's accessKeyUpdates. A login
 * click goes through handleLoginClick to startLogin, which either runs a one-second mock timer or
 * sends a WeChat auth request. The WeChat answer arrives in onResp because initView registers the
 * fragment with WXEntryActivity, and onDestroyView unregisters it. The loginInProgress flag is
 * shared by startLogin, its timeout, the timer and onResp to block repeated requests.
 */
package com.cyroro.wdqcz.business.splash

import app.account.AppRepository
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import api.AppUtils
import api.QueryBuilder
import com.coohua.adsdkgroup.utils.Ui
import com.mivono.base.call.DCall
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.common.ClickUtils
import com.mivono.data_core.interceptor.Common
import com.mivono.device.DeviceInfo
import com.mivono.extension.view.dp
import com.mivono.utils.SpanUtils
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.common.component.WebFragment
import com.cyroro.wdqcz.databinding.FragmentLoginBinding
import com.cyroro.wdqcz.entity.GameVoice
import com.cyroro.wdqcz.global.GlobalInstance
import com.cyroro.wdqcz.wxapi.WXEntryActivity
import com.cyroro.wdqcz.wxapi.WXPlatform
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import crypto.StringDecoder
import app.features.FeatureFlags
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import system.SystemChecks
import app.usecase.RealNameUseCase
import app.util.launchDelayed
import realname.RealNameVerifier

class LoginFragment @JvmOverloads constructor(private val callback: DCall<Int>? = null) :
    VMFragment<FragmentLoginBinding, SplashViewModel>(), IWXAPIEventHandler {

    /**
     * Read from the arguments in initView. It is only used to decide whether
     * viewModel.reportLaunch runs.
     */
    private var autoLogin = false
    /**
     * Lazy, so the repository is only touched when fetchRealNameStatus first runs.
     */
    private val realNameUseCase by lazy { RealNameUseCase(AppRepository.RepositoryHolder.repository) }
    /**
     * Set to true by startLogin. It is cleared when the mock timer finishes, when the 8-second
     * delay ends, when canLogin fails, or when any WeChat response arrives.
     */
    private var loginInProgress = false

    override fun getLayoutId(): Int = R.layout.fragment_login

    /**
     * Ignores the requested type and always passes 2 to the base implementation.
     */
    override fun createViewModel(type: Int): SplashViewModel = super.createViewModel(2)

    override fun isImmersive(): Boolean = true

    companion object {
        @JvmField
        val autoLoginKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun hideLoading() {
        binding.layoutLoading.loadingView.setVisibility(View.INVISIBLE)
    }

    private fun showLoading() {
        binding.layoutLoading.loadingView.setVisibility(View.VISIBLE)
    }

    /**
     * 请求实名认证配置，并按结果显示相关视图
     */
    private fun fetchRealNameStatus() {
        // Header values come from Common.headers lookups and are null when a header is absent. The
        // failure branch of fold does nothing, so the extra panel keeps whatever visibility it
        // already had.
        realNameUseCase.invoke(
            hashMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
            ),
            lifecycleScope
        ) { result ->
            result.fold(
                {
                },
                { data ->
                    if (data.isShow) {
                        // The panel is shown when any one of three conditions holds: isShow,
                        // adultSymbol explicitly false (null does not count), or isChannelMatch.
                        Ui.show(binding.extraPanel)
                    } else if (data.adultSymbol == false) {
                        Ui.show(binding.extraPanel)
                    } else if (data.isChannelMatch) {
                        Ui.show(binding.extraPanel)
                    }
                    data
                })
        }
    }

    override fun initView() {
        // the same status request as RealNameVerifier's, which also routes its answer to the real-name screens
        (activity as? NoBindActivity)?.let { RealNameVerifier.fetchRealNameStatus(it) }
        // Registering here is what lets onResp receive the WeChat answer after startLogin. The
        // matching removeHandler call is in onDestroyView.
        WXEntryActivity.addHandler(this)
        
        // Missing arguments or a missing key both count as false.
        autoLogin = arguments?.getBoolean(autoLoginKey) == true
        if (autoLogin) {
            viewModel.reportLaunch()
        }

                binding.let { binding ->
            // 按刘海屏高度调整顶部边距
            (activity)?.let {
                (binding.layoutContent.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // The margin is the notch height plus 20dp. For example, a notch of 80px on a
                    // density-3 screen gives 80 + 60 = 140px. Assigning the params back makes the
                    // view lay out again with the new margin.
                    topMargin = AlienScreeUtils.notchHeight(it) + 20.dp.toInt()
                }.also { lp ->
                    binding.layoutContent.layoutParams = lp
                }
            }

            // When true, the agreement checkbox is always shown unchecked further down, and the
            // channel-matched agreement check is skipped.
            val isIOS = GlobalInstance.isLoginRequired() && App.isAuditChannel()
            
            // 根据配置设置UI元素
            if (!GlobalInstance.isLoginRequired() && GlobalInstance.isGuestAllowed() && !GlobalInstance.isMockLogin()) {
                // Guest mode applies only when login is not required, guests are allowed and mock
                // login is off. The other-login image is hidden only if consent is also required.
                binding.layoutContent.setBackgroundResource(R.mipmap.login_content_guest)
                binding.extraPanel.visibility = View.VISIBLE
                binding.cbAgreement.visibility = View.VISIBLE
                binding.cbAgreement.isChecked = false
                
                if (GlobalInstance.requiresAgreementConsent()) {
                    binding.ivOtherLogin.visibility = View.INVISIBLE
                }
            } else {
                // Non-guest path: standard logo and background, and the other-login image is
                // always hidden.
                binding.ivLogo.setImageResource(R.mipmap.login_logo)
                binding.layoutContent.setBackgroundResource(R.mipmap.login_content)
                binding.ivOtherLogin.visibility = View.INVISIBLE
            }

            // Runs after the branch above, so these alternate images replace whatever logo was set
            // there.
            if (GlobalInstance.isAlternateTheme() && App.isAuditChannel()) {
                binding.ivLogo.setImageResource(R.mipmap.login_logo_alt)
                binding.ivOtherLogin.setImageResource(R.mipmap.login_other_alt)
            }

            // Clears the checkbox whichever branch ran above.
            if (GlobalInstance.requiresAgreementConsent()) {
                binding.cbAgreement.isChecked = false
            }

            // 有与当前渠道和版本匹配的协议配置时显示协议勾选框
            if (!isIOS) {
                val config = GlobalInstance.getCommonConfig()
                // True when any agreement entry matches the device channel or a second fixed
                // channel string, and AppUtils.compareVersions returns any value except -1. A null
                // config or agreements list gives false.
                val needPrivacyPolicy = config?.agreements?.any { 
                    (it.channel == DeviceInfo.channel || it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
                    AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version) != -1
                } == true
                if (needPrivacyPolicy) {
                    binding.cbAgreement.isChecked = false
                    binding.cbAgreement.visibility = View.VISIBLE
                }
            } else {
                binding.cbAgreement.isChecked = false
                binding.cbAgreement.visibility = View.VISIBLE
            }

            // These later steps only ever set elements to VISIBLE, so an element shown earlier
            // stays shown.
            if (GlobalInstance.isAgreementForced() && App.isAuditChannel()) {
                binding.cbAgreement.isChecked = false
                binding.cbAgreement.visibility = View.VISIBLE
            }

            if (App.isAuditChannel()) {
                binding.extraPanel.visibility = View.VISIBLE
            }

            // 设置点击监听器
            binding.layoutContent.setOnClickListener(this)
            binding.btnGuest.setOnClickListener(this)
            binding.layoutAgreement.checkArea.setOnClickListener(this)
            binding.btnLogin.setOnClickListener(this)
            binding.btnTipConfirm.setOnClickListener(this)
            binding.btnTipClose.setOnClickListener(this)
            binding.btnClose.setOnClickListener(this)

            // The guest button is the one element here whose visibility is set both ways, so the
            // feature flag alone decides it.
            if (FeatureFlags.isSecondEquals()) {
                binding.btnGuest.visibility = View.VISIBLE
            } else {
                binding.btnGuest.visibility = View.INVISIBLE
            }

            if (GlobalInstance.isStagingBuild()) {
                binding.extraPanel.visibility = View.VISIBLE
            }

            // 设置协议文本
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Builds four segments: the second and fourth are bold, coloured and clickable, and
            // the third is white. isFastClick drops rapid repeat taps on the links.
            SpanUtils.with(binding.tvAgreement)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(color)
                .setBold()
                .setClickSpan(color,false) {
                    if (!ClickUtils.isFastClick()) {
                        openUserAgreement()
                    }
                }
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(Color.WHITE)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(color)
                .setBold()
                .setClickSpan(color,false) {
                    if (!ClickUtils.isFastClick()) {
                        openPrivacyPolicy()
                    }
                }
                .create()
        }

        // 登录凭证更新后回调并关闭页面
        viewModel.accessKeyUpdates.observe(this) {
            // Every emission reports success and closes the fragment. Observing with the fragment
            // as lifecycle owner stops delivery once it is destroyed.
            callback?.back(0)
            close()
        }
    }

    /**
     * 打开用户协议页面
     */
    private fun openUserAgreement() {
        // Passes three string arguments to WebFragment. This page uses the Alt query builders,
        // while openPrivacyPolicy uses the plain ones.
        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildSecondaryAltQuery())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildPrimaryAltQuery())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

    /**
     * 打开隐私政策页面
     */
    private fun openPrivacyPolicy() {
        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildSecondaryQuery())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildPrimaryQuery())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

    /**
     * 取消登录流程，关闭fragment并返回回调
     */
    private fun cancelLogin() {
        // 1 marks a cancel, as opposed to the 0 sent on success.
        callback?.back(1)
        close()
    }

    /**
     * 处理登录按钮点击，按配置跳过登录或开始登录流程
     */
    private fun handleLoginClick() {
        // When login is optional and guests are allowed, the login button skips authentication and
        // reports back(1).
        if (!GlobalInstance.isLoginRequired() && GlobalInstance.isGuestAllowed()) {
            cancelLogin()
        } else {
            startLogin()
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            R.id.cancel -> {
                binding.layoutTip.visibility = View.INVISIBLE
            }
            // Toggles the checkbox only; no login starts from this area.
            R.id.gl_check_area -> {
                binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
            }
            R.id.iv_close -> {
                cancelLogin()
            }
            R.id.tv_user_protocol -> {
                openUserAgreement()
            }
            R.id.tv_privacy_policy -> {
                openPrivacyPolicy()
            }
            // This path logs in without checking the checkbox, then marks the agreement as
            // accepted and hides the tip.
            R.id.cl_login -> {
                handleLoginClick()
                binding.cbAgreement.isChecked = true
                binding.layoutTip.visibility = View.INVISIBLE
            }
            // Login starts only with the agreement checked; otherwise the tip is shown and nothing
            // else happens.
            R.id.iv_checked -> {
                if (binding.cbAgreement.isChecked) {
                    handleLoginClick()
                } else {
                    // 显示复选框提示消息
                    binding.layoutTip.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 启动登录流程
     */
    private fun startLogin() {
        // Guard against repeated clicks.
        if (loginInProgress) return  // 防止重复点击
        showLoading()
        loginInProgress = true
        
        // When canLogin fails, a toast is shown and the flag is cleared so the user can try again.
        if (SystemChecks.canLogin()) {
            if (GlobalInstance.isMockLogin()) {
                // With interval equal to the total, onFinish fires about one second after start.
                // It clears the flag, hides loading, reports success, closes the fragment and then
                // notifies the Cocos side with GameVoice(true).
                object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        loginInProgress = false
                        hideLoading()
                        callback?.back(0)
                        close()
                        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf())).callback(GameVoice(true))
                    }
                }.start()
            } else {
                // The result does not come back here; it arrives asynchronously in onResp.
                WXPlatform.sendAuthRequest(context)
                // 设置超时重置登录标志
                lifecycleScope.launchDelayed(8000) {
                    loginInProgress = false
                }
            }
        } else {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            loginInProgress = false
        }
    }
    
    /**
     * Incoming requests are ignored; only responses matter to this screen.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Cleared for every response type, before any filtering.
        loginInProgress = false  // 接收响应后立即重置标志
        // Only auth responses hide the loading view and are acted on.
        if (resp is SendAuth.Resp) {
            hideLoading()
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                BaseResp.ErrCode.ERR_OK -> {
                    // The code is used only when the response state equals WXPlatform.state. A
                    // mismatched response is dropped silently, and the screen stays open until
                    // accessKeyUpdates emits.
                    if (WXPlatform.state == resp.state) {
                        viewModel.authenticate(resp.code)
                    }
                }
                else -> {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering before the base teardown stops WeChat responses reaching a fragment whose
        // view is gone.
        WXEntryActivity.removeHandler(this)
        super.onDestroyView()
    }


    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    /**
     * Intentionally empty; all setup happens in initView.
     */
    override fun initData() {
    }
}
