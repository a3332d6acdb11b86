/*
 * Shows a tip that either carries a given message or, for a flagged non-adult, reports play time
 * counted in seconds, and it can end the whole app. initView picks the text and sets state,
 * onViewClick reads state to choose between closing and exiting, and a back press always exits.
 * Only onlineTime is saved across recreation; tips is not.
 */
package com.cyroro.wdqcz.business.realname

import android.app.ActivityManager
import android.os.Bundle
import android.view.View
import com.mivono.base.ui.BaseFragment
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.databinding.RealNameTipsBinding
import crypto.StringDecoder
import kotlin.math.min

class RealNameTips @JvmOverloads constructor(
    private var onlineTime: Long = 0L,
    private var tips: String = ""
) : BaseFragment<RealNameTipsBinding>() {

    // 1: confirming closes the app
    private var state: Int = 0

    override fun getLayoutId(): Int = R.layout.real_name_tips


    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.confirm_button -> {
                when(state){
                    1->exitApp()
                    else->{close()}
                }
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        exitApp()
        return true
    }

    override fun initView() {
        getBinding().confirmButton.setOnClickListener(this)
        // A non-empty tips string takes priority over the time branches and makes confirm exit the
        // app.
        if(!tips.isNullOrEmpty()){
            getBinding().messageText.setText(tips)
            state = 1;

        }else if (!App.isAdult && minor) {
            if (onlineTime >= 3600) {
                getBinding().messageText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                state = 1;
            } else if (onlineTime >= 2700) {
                // Gives whole minutes left until 3600 seconds; for example, 2750 gives 850 / 60 =
                // 14 after integer division.
                val remTime = (3600 - min(onlineTime, 3600L)) / 60
                // The format argument is hours as a float, so 2700 seconds gives 0.75.
                getBinding().messageText.text = String.format(
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf())) + remTime + (StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    onlineTime.toFloat() / 3600
                )
            } else getBinding().messageText.text = String.format(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), onlineTime.toFloat() / 3600
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_ONLINE_TIME, onlineTime);
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            onlineTime = it.getLong(KEY_ONLINE_TIME, 0L);
        }
    }

    /**
     * 关闭应用程序
     */
    fun exitApp(){
        // A detached fragment has no context, so the method returns without exiting.
        val context = context ?: return;
        val manager = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
        val appTasks = manager.appTasks
        // Finishes every app task before the process kills itself.
        for (task in appTasks) {
            // 关闭每一个 Activity 任务栈
            task.finishAndRemoveTask();
        }
        // 确保进程被终止
        manager.killBackgroundProcesses(context.packageName);

        // 终止当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    
    companion object{

        /**
         * Bundle key under which onlineTime is saved and restored.
         */
        val KEY_ONLINE_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        var minor: Boolean = false

        /** Whether a minor may play now. */
        fun checkMinor(): Boolean = minor
    }
}
