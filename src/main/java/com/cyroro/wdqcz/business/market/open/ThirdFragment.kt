/*
 * Shows the user's profile and settings screen and wires each row to an action. onCreateView
 * inflates the binding, and onViewCreated needs it because it sets labels and attaches listeners.
 * It then calls userMessage, whose result goes either to handleException, which stores the
 * failure, or to handleUserMessage, which saves the id to MMKV, updates the id label and feeds
 * qqGroup. Rows open agreement or about screens, copy qqGroup to the clipboard, persist a switch
 * to MMKV, or confirm and then run deleteAll.
 */
package com.cyroro.wdqcz.business.market.open

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiConfig
import api.QueryBuilder
import com.mivono.data_core.share.CoreMMKV
import com.cyroro.wdqcz.databinding.FragmentThirdBinding
import com.cyroro.wdqcz.entity.UserMessage
import crypto.StringDecoder
import dialog.ConfirmDialogHelper
import kotlin.random.Random
import ui.LoadingDialogs
import com.mivono.utils.Toast
import app.user.AppRepository
import app.user.GetUserMessageUseCase
import app.util.ClipboardHelper

class ThirdFragment : Fragment() {
    lateinit var binding: FragmentThirdBinding

    /**
     * Backing holder for qqGroup; only handleUserMessage writes it, and only when the reply
     * carries a non-null qQCode.
     */
    private val _qqGroup = MutableLiveData<String>().apply {
        value =
            ""
    }
    val qqGroup: LiveData<String> = _qqGroup
    /**
     * Written only by handleException.
     */
    private val _failure = MutableLiveData<Exception>()
    private val repository by lazy {
        AppRepository.RepositoryHolder.repository
    }

    private val userMessageCase by lazy { GetUserMessageUseCase(repository) }

    /**
     * Shows a loading dialog and closes it 1500 ms later on the main looper; with a null context
     * no dialog is built and the delayed task does nothing.
     */
    private fun deleteAll() {
        val dialog = context?.let { LoadingDialogs.create(it) }
        dialog?.updateMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dialog?.show()

        // 使用 Handler 延迟关闭对话框
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            dialog?.let {
                // Skips dismiss and recycle when the dialog is already closed.
                if (it.isShowing) {
                    it.dismiss()
                    it.recycle()
                }
            }
        }, 1500)
    }

    private fun handleException(exception: Exception) {
        _failure.value = exception
    }

    @SuppressLint("")
    private fun handleUserMessage(message: UserMessage) {
        // A reply without userData leaves storage, the label and qqGroup untouched.
        message.userData?.let { u ->
            u.userId?.toInt()?.let {
                CoreMMKV.mmkv.encode(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
                )
            }
            // Runs even when userId is null, in which case Kotlin string concatenation appends
            // "null".
            binding.userIdText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + u.userId
            u.qQCode?.let {
                _qqGroup.value = it
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentThirdBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If this callback fires after the lines below, its label replaces the one they set.
        userMessage()
        val uid: String? =
            CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        // Nothing is saved here, so Random.nextInt(1000000, 10000000) can show a different
        // seven-digit number, 1000000 to 9999999, each time the view is created.
        if (uid.equals("")) {
            val uid = (Random.nextInt(1000000, 10000000))
            binding.userIdText.text = uid.toString()
        } else {
            binding.userIdText.text =
                CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }

        binding.agreementItem.setOnClickListener {
            val intent = Intent(activity, MineAgreementActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This row builds its URL from ApiConfig.secondaryUrl through QueryBuilder.buildQuery;
            // the other two rows use buildSecondaryQuery.
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                QueryBuilder.buildQuery(ApiConfig.secondaryUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            startActivity(intent)
        }
        binding.secondaryAgreementItem.setOnClickListener {
            val intent = Intent(activity, MineAgreementActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                QueryBuilder.buildSecondaryQuery()
            )
            startActivity(intent)
        }

        binding.qqGroupItem.setOnClickListener {
            // orEmpty copies an empty string when qqGroup has no value yet.
            ClipboardHelper.copy(qqGroup.value.orEmpty())
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        binding.infoText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        binding.aboutUsItem.setOnClickListener {
            val intent = Intent(activity, AboutUsActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                QueryBuilder.buildSecondaryQuery()
            )
            startActivity(intent)
        }
        binding.switchItem.also {
            // Tapping anywhere on the row toggles the switch.
            it.setOnSuperTextViewClickListener { view ->
                view.setSwitchIsChecked(!view.switchIsChecked, false)
            }
            val checked = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            // The saved state is restored before the change listener is attached, so restoring
            // neither writes back nor shows a toast.
            it.setSwitchIsChecked(checked)
            // Every change is written to MMKV and answered with a toast chosen by the new state.
            it.setSwitchCheckedChangeListener { buttonView, checked ->
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checked)
                if (checked) {
                  Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        //确认后执行 deleteAll
        binding.deleteItem.setOnClickListener {
            ConfirmDialogHelper.builder().show(
                context, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), { dialog, _ ->
                    dialog.dismiss()
                    // The confirm dialog is dismissed first, so the loading dialog from deleteAll
                    // is the only one on screen.
                    deleteAll()
                }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), { dialog, _ ->
                    dialog.dismiss()
                })
        }

    }

    /**
     * Runs the use case with Unit and folds its result, sending a failure to handleException and a
     * success to handleUserMessage; because it is public, callers can run it again to refresh the
     * labels.
     */
    fun userMessage() {
        userMessageCase.invoke(
            Unit
        ) {
            it.fold(::handleException, ::handleUserMessage)
        }
    }
}
