/*
 * Shows a required-update screen for one version, downloads that version's package with Aria and
 * passes the finished file to the installer. The version travels as JSON in the fragment arguments
 * and is parsed lazily on first use. Tapping the background starts a download, and tapping the
 * title or icon closes the whole app. Aria callbacks reach the handle methods once initView
 * registers this fragment, and they stop after onDestroyView unregisters it. Each handler ignores
 * tasks whose key is not this version's download URL and posts its view changes to the main
 * thread.
 */
package com.cyroro.wdqcz.business.update

import android.app.ActivityManager
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.helper.GsonHelper
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.UpgradeMustBinding
import com.cyroro.wdqcz.entity.VersionCheckEntity
import com.tencent.bugly.crashreport.CrashReport
import analytics.AnalyticsTracker
import app.system.ApkInstaller
import crypto.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverlayUpdateMust @JvmOverloads constructor(versionInfo: VersionCheckEntity? = null) :
    BaseFragment<UpgradeMustBinding>() {
    // Kept in the arguments, which a fragment that the system makes again (no-argument constructor) gets back
    init {
        if (versionInfo != null) arguments = Bundle().apply { putString(VersionCheckEntity::class.java.name, GsonHelper.toJson(versionInfo)) }
    }
    /**
     * Read lazily from the arguments, so a rebuilt fragment uses its restored arguments; the
     * parsed value stays cached for the fragment's life.
     */
    private val versionInfo: VersionCheckEntity? by lazy { GsonHelper.toEntity(arguments?.getString(VersionCheckEntity::class.java.name), VersionCheckEntity::class.java) }
    /**
     * True from handleStart until the next cancel, fail or complete callback; while true,
     * background taps are ignored.
     */
    private var downloading: Boolean = false

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Must be paired with unRegister in onDestroyView so that no callbacks arrive after the
        // binding is gone.
        Aria.download(this).register()
        val binding: UpgradeMustBinding = this.getBinding()
        // All three views route their taps to onViewClick through the base class listener.
        binding.iconImage.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.backgroundImage.setOnClickListener(this)
        val desc: String? = versionInfo?.desc
        // With no description, the message view keeps whatever the layout sets.
        if (desc != null) {
            binding.messageText.setText(desc)
        }
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.titleText, R.id.iconImage -> {
                killApp()
            }
            R.id.backgroundImage -> {
                if (downloading) return
                // Without a version or a download URL the tap does nothing and the button stays
                // enabled.
                val entity = versionInfo ?: return
                val downloadUrl: String = entity.downloadUrl ?: return
                // Disabled at once so a second tap before handleStart cannot create another task;
                // the cancel, fail and complete handlers enable it again.
                this.getBinding().backgroundImage.setEnabled(false)
                // The file name is the part of the URL after the last separator
                val newFileName: String = downloadUrl.substring(
                    downloadUrl.lastIndexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) + 1
                )
                // The target is inside the app's private files directory, named by the URL tail.
                val file = File(this.requireActivity().filesDir, newFileName)
                // A leftover task for this URL has its record cleared by file path before a new
                // task is created.
                if (Aria.download(this).taskExists(downloadUrl)) {
                    Aria.get(this.requireActivity()).delRecord(1, file.absolutePath, true)
                }
                // ignoreFilePathOccupy lets the task write to the path even if another task
                // already claims it.
                Aria.download(this).load(downloadUrl).setFilePath(file.absolutePath)
                    .ignoreCheckPermissions().ignoreFilePathOccupy().create()
            }
        }
    }

    override fun onDestroyView() {
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    /**
     * Finishes and removes every task of this app, asks the system to end its background
     * processes, then kills the current process, so declining the update leaves nothing running.
     */
    private fun killApp() {
        val systemService: Any? = this.requireActivity()
            .getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val manager = systemService as ActivityManager
        val appTasks: List<ActivityManager.AppTask> = manager.appTasks
        for (task in appTasks) {
            task.finishAndRemoveTask()
        }
        manager.killBackgroundProcesses(this.requireActivity().packageName)
        Process.killProcess(Process.myPid())
    }

    override fun getLayoutId(): Int = R.layout.upgrade_must

    /**
     * Returns false, so the base class treats this screen as not dismissible.
     */
    override fun isCancelable(): Boolean = false

    fun handleCancel(task: DownloadTask) {
        // Only this version's task passes, because its key is compared with the download URL.
        if (versionInfo?.downloadUrl != task.key) return
        downloading = false
        // View changes are posted to the main dispatcher, so this handler can be called from any
        // thread.
        lifecycleScope.launch(Dispatchers.Main) {
            getBinding().backgroundImage.setEnabled(true)
            getBinding().backgroundImage.setImageResource(R.drawable.ic_cloud23)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun updateProgress(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        lifecycleScope.launch(Dispatchers.Main) {
            // The max of 100 matches task.percent, so a percent of 42 fills 42 of the 100 steps.
            binding.progressBar.setMax(100)
            binding.progressBar.setProgress(task.percent)
        }
    }

    fun handleComplete(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        // The attachment is checked again inside the coroutine, because the coroutine runs later
        // and the fragment may have gone by then.
        if (isDetached) return
        lifecycleScope.launch(Dispatchers.Main) {
            getBinding().backgroundImage.setEnabled(true)
            getBinding().backgroundImage.setImageResource(R.drawable.ic_cloud23)
            downloading = false
            // Only a finished task is installed; otherwise only the button is restored.
            if (task.isComplete) {
                getBinding().progressBar.setProgress(100)
                if (isAdded && !isDetached) {
                    ApkInstaller.install(task.filePath, requireActivity())
                }
            }
        }
    }

    fun handleFail(task: DownloadTask, e1: Exception?) {
        if (versionInfo?.downloadUrl != task.key) return
        // A null exception is not reported, but the flag and the button are still reset.
        if (e1 != null) {
            CrashReport.postCatchedException(e1, ThreadUtils.thread)
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            getBinding().backgroundImage.setEnabled(true)
            getBinding().backgroundImage.setImageResource(R.drawable.ic_cloud23)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun handleStart(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag is set on the main thread, the same thread as the tap check in onViewClick.
            downloading = true
            getBinding().progressBar.setMax(100)
            getBinding().progressBar.setProgress(0)
            getBinding().progressBar.setVisibility(View.VISIBLE)
            getBinding().backgroundImage.setImageResource(R.drawable.ic_cloud22)
        }
    }
}
