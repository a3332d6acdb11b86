/*
 * Relays each Aria download callback to the matching handler on one OverlayUpdateMust: cancel,
 * complete, fail with its exception, running to updateProgress, and start. setListener must run
 * before any callback, because obj is lateinit and reading it unset throws.
 */
package com.cyroro.wdqcz.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/** Forwards Aria download callbacks to [OverlayUpdateMust]. */
class `OverlayUpdateMust$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: OverlayUpdateMust

    override fun onTaskCancel(task: DownloadTask) {
        obj.handleCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.handleComplete(task)
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        obj.handleFail(task, e)
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.updateProgress(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        obj.handleStart(task)
    }

    override fun setListener(o: Any?) {
        // Any object other than an OverlayUpdateMust makes this cast throw.
        obj = o as OverlayUpdateMust
    }
}
