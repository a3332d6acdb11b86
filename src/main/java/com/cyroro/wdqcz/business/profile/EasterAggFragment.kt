/*
 * Lets the user toggle two flags and view identity and session values. Each switch starts from its
 * FlagSettings value. A change writes both the in-memory flag (App.isAdult or
 * RuntimeFlags.enabled) and the persisted FlagSettings field, so the two stay in step. Four text
 * views join labels with values: the adult check and device id; a fixed message; the token,
 * authorization and login state; and the Android id, OAID and config version. Tapping any of them
 * copies its text to the clipboard and shows a toast.
 */
package com.cyroro.wdqcz.business.profile

import app.store.FlagSettings
import app.util.ClickHelper.setDebouncedClickListener
import app.util.ClipboardHelper
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.databinding.FragmentAggBinding
import com.cyroro.wdqcz.global.GlobalInstance
import config.RuntimeFlags
import crypto.StringDecoder

class EasterAggFragment : BaseFragment<FragmentAggBinding>() {

    override fun initView() {
        // The checked state is set before the listener is attached, so this initial value does not
        // trigger a write back.
        binding.secondaryFlagSwitch.isChecked = FlagSettings.secondaryFlag
        binding.secondaryFlagSwitch.setOnCheckedChangeListener { _, isChecked ->
            App.isAdult = isChecked
            // The runtime value and the stored setting are written together, so the next initView
            // starts from the same state.
            FlagSettings.secondaryFlag = isChecked
        }
        // This is set before the listener for the same reason as the first switch, so restoring
        // the value does not re-save it.
        binding.enabledFlagSwitch.isChecked = FlagSettings.enabledFlag
        binding.enabledFlagSwitch.setOnCheckedChangeListener { _, isChecked ->
            RuntimeFlags.enabled = isChecked
            FlagSettings.enabledFlag = isChecked
        }
        // Stored value, falling back to the current request header (or "" when absent)
        val configVersion =
            CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]?.toString() ?: "")

        // App.checkAdult() is read only once here. Toggling secondaryFlagSwitch does not refresh
        // this line until initView runs again.
        binding.privacyText.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${App.checkAdult()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DeviceInfo.deviceId()}"
        binding.messageText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The token, authorization and needsLogin values are captured at setup, so the copied text
        // shows them as they were at that moment.
        binding.accountText.text =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${GlobalInstance.getToken()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${GlobalInstance.getAuthorization()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${GlobalInstance.needsLogin()}"
        binding.deviceText.text =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DeviceInfo.getAndroidId()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DeviceInfo.getOaid()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${configVersion}"
        // The copy uses the TextView's current text, labels included, not the raw values alone.
        setDebouncedClickListener(binding.privacyText) {
            ClipboardHelper.copy(binding.privacyText.text.toString())
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        setDebouncedClickListener(binding.messageText) {
            ClipboardHelper.copy(binding.messageText.text.toString())
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        setDebouncedClickListener(binding.accountText) {
            ClipboardHelper.copy(binding.accountText.text.toString())
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        setDebouncedClickListener(binding.deviceText) {
            ClipboardHelper.copy(binding.deviceText.text.toString())
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_agg
}
