/*
 * Shows a non-cancelable update dialog for the version held in a VersionCheckEntity, downloads the
 * new package with Aria when the banner is tapped, and passes the finished file to ApkInstaller.
 * The version info goes into the fragment arguments as JSON and is parsed back lazily on first
 * use. Aria callbacks are delivered only between register() in initView and unRegister() in
 * onDestroyView. Each callback handles only the task whose key equals the download URL, and
 * updates the progress bar, the banner image and the downloading flag.
 */
package com.cyroro.wdqcz.business.update

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.helper.GsonHelper
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.UpgradeBinding
import com.cyroro.wdqcz.entity.VersionCheckEntity
import com.tencent.bugly.crashreport.CrashReport
import analytics.AnalyticsTracker
import app.system.ApkInstaller
import crypto.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverlayUpdate @JvmOverloads constructor(versionInfo: VersionCheckEntity? = null) : BaseFragment<UpgradeBinding>() {
    // Kept in the arguments, which a fragment that the system makes again (no-argument constructor) gets back
    init {
        // The key is the entity's class name, and the lazy property below reads it back with the
        // same key.
        if (versionInfo != null) arguments = Bundle().apply { putString(VersionCheckEntity::class.java.name, GsonHelper.toJson(versionInfo)) }
    }
    /**
     * Parsed once on first access and then cached, so arguments replaced later are not seen; this
     * is null when there are no arguments.
     */
    val versionInfo: VersionCheckEntity? by lazy { GsonHelper.toEntity(arguments?.getString(VersionCheckEntity::class.java.name), VersionCheckEntity::class.java) }
    override fun getLayoutId(): Int = R.layout.upgrade
    override fun isCancelable(): Boolean = false
    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            // The dialog is not cancelable, so this click handler calls close() to dismiss it.
            R.id.iconImage -> close()
            R.id.bannerImage -> {
                // The flag becomes true only in onTaskStart, so between this click and that
                // callback repeat taps are blocked by the banner being disabled below.
                if (downloading) return else {
                    val downloadUrl = versionInfo?.downloadUrl ?: return
                    requireBinding<UpgradeBinding>().bannerImage.isEnabled = false
                    // File name is the last segment of the download URL
                    val fileName = downloadUrl.substring(downloadUrl.lastIndexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) + 1)
                    val file = File(requireActivity().filesDir, fileName)
                    // If Aria still has a task for this URL, the record for the target path is
                    // deleted before create(), so a new task is set up for the same file.
                    if (Aria.download(this).taskExists(downloadUrl)) {
                        Aria.get(requireActivity()).delRecord(
                            1,
                            file.absolutePath,
                            true
                        )
                    }
                    // The URL given to load() becomes task.key, which is the value every callback
                    // below compares against.
                    Aria.download(this)
                        .load(downloadUrl)
                        .setFilePath(file.absolutePath)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .create()

                }
            }
        }
    }

    override fun initView() {
        // This enables the @Download callbacks on this fragment; it is paired with unRegister() in
        // onDestroyView.
        Aria.download(this).register()
        val binding: UpgradeBinding = requireBinding()
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.iconImage.setOnClickListener(this)
        binding.bannerImage.setOnClickListener(this)
        versionInfo?.version?.let { binding.messageText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it }
        versionInfo?.desc?.let { binding.titleText.text = it }
    }

    /**
     * This cast is unchecked: if the requested type does not match the binding, a
     * ClassCastException is thrown at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> requireBinding(): T = getBinding() as T

    override fun onDestroyView() {
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    // True while the update download is running
    private var downloading = false

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        // Events for any other task key return early here.
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        // The bar's maximum is fixed at 100, so a task.percent of 42 shows a bar that is 42% full.
        lifecycleScope.launch(Dispatchers.Main) {
            val binding: UpgradeBinding = requireBinding()
            binding.progressBar.max = 100
            binding.progressBar.progress = task.percent
        }
    }


    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        // Resetting the flag lets the next banner tap start a new download; the banner is
        // re-enabled on the main thread.
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding<UpgradeBinding>().bannerImage.isEnabled = true
            requireBinding<UpgradeBinding>().bannerImage.setImageResource(R.drawable.close)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        // No UI work is scheduled once the fragment is detached.
        if (isDetached) return
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding<UpgradeBinding>().bannerImage.isEnabled = true
            requireBinding<UpgradeBinding>().bannerImage.setImageResource(R.drawable.close)
            downloading = false
            // isComplete is checked again before the bar is set to 100; install runs only while
            // the fragment is still added, because requireActivity() throws otherwise.
            if (task.isComplete) {
                requireBinding<UpgradeBinding>().progressBar.progress = 100
                if (isAdded && !isDetached) {
                    ApkInstaller.install(task.filePath, requireActivity())
                }
            }
        }

    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask, e: Exception?) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        // A null exception is not reported; a non-null one is sent to Bugly before the UI is
        // reset.
        e?.let {
            CrashReport.postCatchedException(it, ThreadUtils.mainThread)
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding<UpgradeBinding>().bannerImage.isEnabled = true
            requireBinding<UpgradeBinding>().bannerImage.setImageResource(R.drawable.close)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    @Download.onTaskStart
    fun onTaskStart(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag is set inside the main-thread coroutine, so it is true only after this
            // block runs.
            downloading = true
            requireBinding<UpgradeBinding>().progressBar.max = 100
            requireBinding<UpgradeBinding>().progressBar.progress = 0
            // The progress bar is shown here, starting at 0, and the banner switches to the
            // loading image until a cancel, fail or complete callback restores it.
            requireBinding<UpgradeBinding>().progressBar.visibility = View.VISIBLE
            requireBinding<UpgradeBinding>().bannerImage.setImageResource(R.drawable.loading)
        }
    }
}
