/*
 * Shows the account cancellation screen and carries out the cancellation. initView sets the title,
 * logs an analytics event, makes the content scrollable and routes clicks to onClick. Tapping the
 * unregister button runs UnregisterUseCase on lifecycleScope. On success the user is logged out, a
 * toast is shown, and after one second every app task is finished and the process killed. Failures
 * pass through handleError. A hidden page opens when the tip view and then the easter view are
 * double-tapped within three seconds, linked through lastClickTime.
 */
package com.cyroro.wdqcz.business.profile

import app.account.AccountRepository
import analytics.AnalyticsTracker
import android.app.ActivityManager
import android.os.Process
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.data_core.views.OnDoubleClickListener
import com.mivono.extension.showToast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.FragmentUnregisteredBinding
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import app.usecase.UnregisterUseCase
import app.util.launchDelayed

/**
 * 用户注销账号页面
 */
class UnregisteredFragment @JvmOverloads constructor(qqGroup: String? = null) : BaseFragment<FragmentUnregisteredBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_unregistered

    // 使用 Repository 层的 UnregisterUseCase
    private val unregisterUseCase: UnregisterUseCase by lazy {
        UnregisterUseCase(
            AccountRepository.AccountRepositoryHolder.repository
        )
    }

    /**
     * Holds the milliseconds of the last double tap on the tip view. At zero, the current time
     * minus it far exceeds 3000, so the easter view does nothing until the tip has been
     * double-tapped.
     */
    var lastClickTime: Long = 0

    override fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.title_unregister)
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()

        // The fragment itself is the listener, so both taps arrive in onClick.
        binding.titleBar.ivBack.setOnClickListener(this)
        binding.tvUnregister.setOnClickListener(this)

        // 使用 ViewBinding 简化彩蛋双击的绑定
        bindDoubleClick(binding.tip, binding.easter)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.iv_back, R.id.qq -> {
                close()
            }

            // The fold sends failures to handleError, and the success branch ignores the returned
            // value.
            R.id.tv_unregister -> {
                // 使用 UseCase 执行注销
                unregisterUseCase(Unit, lifecycleScope) { result ->
                    result.fold(
                        ::handleError
                    ) {
                        // 成功后：退出登录 → 提示 → 延迟退出应用
                        GlobalInstance.logout()
                        showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Waiting 1000 ms lets the toast appear before exitApp ends the process.
                        lifecycleScope.launchDelayed(1000) {
                            exitApp()
                        }
                    }
                }
            }
        }
    }

    /**
     * Network, server and non-expiry client errors show the exception's own message. A
     * ClientException whose code equals BaseViewModel.TOKEN_EXPIRED goes to redirectToLogin
     * instead. Any other exception shows a fixed decoded message.
     */
    private fun handleError(e: Exception) {
        when (e) {
            is NetworkException -> {
                com.mivono.utils.Toast.show(e.message)
            }
            is ServerException -> {
                com.mivono.utils.Toast.show(e.message)
            }
            is ClientException -> {
                when (e.code) {
                    BaseViewModel.TOKEN_EXPIRED -> redirectToLogin()
                    else -> com.mivono.utils.Toast.show(e.message)
                }
            }
            else -> com.mivono.utils.Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // 登录失效时交给宿主 Activity 处理
    private fun redirectToLogin() {
        val activity = requireActivity()
        // Hosts that are not NoBindActivity get no token-expiry handling from this fragment.
        if (activity is NoBindActivity) {
            activity.handleTokenExpired()
        }
    }

    /**
     * 退出应用
     */
    private fun exitApp() {
        // The cast is non-nullable, so a null context or a service of another type throws here.
        val am = (context?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager)
        val listOfTasks = am.appTasks
        // Each task is finished and removed from recents before the process is killed.
        for (task in listOfTasks) {
            task.finishAndRemoveTask()
        }
        // This must run before killProcess, because nothing after killProcess executes.
        am.killBackgroundProcesses(context?.packageName)
        Process.killProcess(Process.myPid())
    }

    /**
     * 绑定彩蛋：先双击提示区域，3 秒内再双击彩蛋区域即打开彩蛋页
     */
    fun bindDoubleClick(tip: View, easter: View) {
        tip.setOnTouchListener(OnDoubleClickListener(object : OnDoubleClickListener.DoubleClickCallback {
            override fun onDoubleClick() {
                // The tip callback only records the time, and nothing opens from this view alone.
                lastClickTime = System.currentTimeMillis()
            }
        }))

        easter.setOnTouchListener(OnDoubleClickListener(object : OnDoubleClickListener.DoubleClickCallback {
            override fun onDoubleClick() {
                // For example, a tip double tap at 10000 and an easter double tap at 12500 gives
                // 2500, which is below 3000, so the page opens. At 13000 the difference is exactly
                // 3000 and nothing happens.
                if (System.currentTimeMillis() - lastClickTime < 3000) {
                    startFragment(EasterAggFragment::class.java.name) {
                        EasterAggFragment()
                    }
                }
            }
        }))
    }
}
