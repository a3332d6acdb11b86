/*
 * Builds the profile screen from the ProfileFragment layout and routes each tap on it to a
 * matching action. initView lays out the header, applies styling and visibility, restores three
 * persisted switch states and then attaches the click listeners. ProfileViewModel supplies the
 * display name through LiveData, which fills the name label and the shared displayName field used
 * by the copy and customer-service actions. onResume asks the view model to reload user info, so
 * the name is refreshed whenever the screen returns to the foreground. The video switch also
 * pushes its state to the Cocos side through a lazily created bridge callback.
 */
package com.cyroro.wdqcz.business.profile

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import api.AppUtils
import api.NavigationHelper
import api.QueryBuilder
import analytics.AnalyticsTracker
import app.util.ClipboardHelper
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.data_core.share.CoreMMKV
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.invite.FillCodeFragment
import com.cyroro.wdqcz.business.splash.LoginFragment
import com.cyroro.wdqcz.common.component.WebFragment
import com.cyroro.wdqcz.databinding.FragmentProfileBinding
import com.cyroro.wdqcz.entity.GameVoice
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge

class ProfileFragment : VMFragment<FragmentProfileBinding, ProfileViewModel>() {

    /**
     * Stays empty until displayNameLiveData first emits, so copying the ID or opening the
     * customer-service page before then uses an empty string.
     */
    private var displayName: String = ""
    /**
     * The callback object is only created on first access, which is the first toggle of the video
     * switch.
     */
    private val callbackLazy = lazy { NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }

    private fun getCallbackFunction(): NativeCallCocosBridge.CallbackFunction = callbackLazy.value
    private val logoutCallbackLazy = lazy { NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Registers this fragment as the listener for each view, and onViewClick then picks the action
     * by view ID. It is called near the end of initView, after the header and switches are set up.
     */
    private fun bindClickListeners() {
        binding.tvReRegister.setOnClickListener(this)
        binding.ivCopyNumber.setOnClickListener(this)
        binding.ivCopyUId.setOnClickListener(this)
        binding.llResetRewardShare.setOnClickListener(this)
        binding.llInvitationRecord.setOnClickListener(this)
        binding.ivFile.setOnClickListener(this)
        binding.ivFile.setOnClickListener(this)
        binding.tvLoginNumber.setOnClickListener(this)
        binding.llLoginOut.setOnClickListener(this)
        binding.tvSuggestFeedback.setOnClickListener(this)
        binding.tvNotice.setOnClickListener(this)
        binding.llCheckUpdate.setOnClickListener(this)
        binding.llUserAgreement.setOnClickListener(this)
        binding.llPrivacyAgreement.setOnClickListener(this)
        binding.llCustomerService.setOnClickListener(this)
        binding.includeHead.ivRight.setOnClickListener(this)
        binding.includeHead.ivLogo.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)

    }

    /**
     * The base handler runs first, and any ID without a branch is ignored.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.iv_back,
            R.id.iv_right -> {
                close()
            }

            // An analytics event is recorded first, and the logout itself only happens when the
            // host is an AppActivity, because the safe cast yields null otherwise.
            R.id.ll_login_out -> {
                AnalyticsTracker.trackTwoStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (activity as? AppActivity)?.let { activity -> EventHandler.logout(activity) }
            }

            // The displayName that was last observed is copied to the clipboard and a toast
            // confirms it.
            R.id.tv_ID,
            R.id.iv_copy_user_id,
            -> {
                AnalyticsTracker.trackTwoStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ClipboardHelper.copy(displayName)
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            R.id.tv_login_number,
            R.id.iv_file -> {
                // Tapping these views opens the login screen only when GlobalInstance reports that
                // a login is needed. Otherwise the tap has no effect.
                if(GlobalInstance.needsLogin())                {
                startFragment(LoginFragment::class.java.name) { LoginFragment() }
                }

            }

            R.id.iv_copy_number -> {
                // Copies the token from GlobalInstance rather than the display name.
                ClipboardHelper.copy(GlobalInstance.getToken())
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            R.id.iv_logo,
            R.id.iv_logo_title -> {
                NavigationHelper.navigateFromFragment(this@ProfileFragment)
            }

            R.id.ll_reset_reward_share -> {
                startFragment(FillCodeFragment::class.java.name) { FillCodeFragment() }
            }

            R.id.ll_invitation_record -> {
                AnalyticsTracker.trackTwoStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The web page receives three string arguments under decoded keys, two of which
                // are built by QueryBuilder when the fragment is created.
                startFragment(WebFragment::class.java.name) {
                    WebFragment().apply {
                        val bundle = Bundle()
                        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildSecondaryQuery())
                        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildPrimaryQuery())
                        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        arguments = bundle
                    }
                }
            }

            R.id.ll_customer_service -> {
                AnalyticsTracker.trackTwoStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The current displayName is passed into the constructor, so the value is taken at
                // tap time and later name updates are not seen.
                startFragment(UnregisteredFragment::class.java.name) {
                    UnregisteredFragment(displayName)
                }
            }

            // checkVersion is called with true from this menu entry, and only when the host is an
            // AppActivity.
            R.id.ll_check_update -> {
                (activity as? AppActivity)?.let { activity ->
                    activity.checkVersion(true)
                }
            }

            R.id.ll_user_agreement -> {
                AnalyticsTracker.trackTwoStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                startFragment(WebFragment::class.java.name) {
                    WebFragment().apply {
                        val arguments = Bundle()
                        arguments.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildSecondaryAltQuery())
                        arguments.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QueryBuilder.buildPrimaryAltQuery())
                        arguments.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        this.arguments = arguments
                    }
                }
            }
            R.id.ll_privacy_agreement -> {
                AnalyticsTracker.trackTwoStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                startFragment(AboutFragment::class.java.name) { AboutFragment() }
            }

            // The feedback page opens only when the host activity is a NoBindActivity.
            R.id.tv_suggest_feedback -> {
                (activity as? NoBindActivity)?.let { activity ->
                    AppUtils.openWebPage(activity)
                }
            }
        }
    }

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.includeHead.ivLogo.run {
            // The dimension resource is converted to whole pixels, and requestLayout makes the new
            // height take effect.
            val logoHeight = resources.getDimension(R.dimen.margin116).toInt()
            layoutParams.height = logoHeight
            requestLayout()
        }
        binding.includeHead.tvTitle.text = getString(R.string.profile_tab_title)
        binding.tvNotice.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.llLoginOut.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvLoginNumber.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvSuggestFeedback.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.llCustomerService.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.llPrivacyAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // In ad-free mode four entries are hidden with GONE, so they also take no layout space.
        if (GlobalInstance.isAdFree())
        {
            binding.ivFile.visibility = View.GONE
            binding.llInvitationRecord.visibility = View.GONE
            binding.llResetRewardShare.visibility = View.GONE
            binding.llUserAgreement.visibility = View.GONE

        }
        // Here the listener is attached before the stored value is applied, whereas the video and
        // network switches apply their value first. Each switch defaults to true when nothing has
        // been stored.
        binding.switchDownloadClickListen.setOnCheckedChangeListener { isChecked ->
            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
        }
        binding.switchDownloadClickListen.isChecked = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        // The stored state is set before the listener is attached, so restoring it cannot write
        // the value back or send a GameVoice event.
        binding.switchVideoClickListen.isChecked = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        binding.switchVideoClickListen.setOnCheckedChangeListener { isChecked ->
            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
            // After the new state is persisted, it is sent to the Cocos side wrapped in a
            // GameVoice.
            getCallbackFunction().callback(GameVoice(isChecked))
        }
        binding.switchNetworkClickListen.isChecked = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        binding.switchNetworkClickListen.setOnCheckedChangeListener { isChecked ->
            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
        }

        bindClickListeners()

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. It
        // prefixes a decoded label to the name and keeps the raw name for the copy and
        // customer-service actions.
        viewModel.displayNameLiveData.observe(viewLifecycleOwner) {
            binding.tvName.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            displayName = it
        }

    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, for example after returning from the login screen, and the
        // result reaches the UI through the observer set up in initView.
        viewModel.loadUserInfo()
    }
}
