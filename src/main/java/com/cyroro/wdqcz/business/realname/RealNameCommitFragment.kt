/*
 * Collects two text inputs for real-name verification, screens one of them against a keyword list
 * read from assets, and submits both as a JSON request through UploadUseCase. initView starts a
 * background load of the keyword and phrase assets and attaches the click handler and text
 * watcher, and onClick validates the input, builds the request and handles the result. The
 * nameLabel view acts as the submit control: it stops being clickable while a request is running
 * and becomes clickable again on error or when a 20-second countdown ends. The keyword list and
 * the timer are shared state that onDestroyView clears.
 */
package com.cyroro.wdqcz.business.realname

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import analytics.AnalyticsTracker
import app.account.AppRepository
import app.features.FeatureFlags
import app.system.IdCardValidator
import app.usecase.UploadUseCase
import androidx.lifecycle.lifecycleScope
import com.mivono.base.call.DCall
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.data_core.helper.GsonHelper
import com.mivono.extension.showToast
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.RealNameVerifiedBinding
import com.cyroro.wdqcz.global.GlobalInstance
import util.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import realname.RealNameVerifier
import java.io.IOException

/**
 * The optional callback receives 0 after a successful submission, just before the fragment closes.
 */
class RealNameCommitFragment @JvmOverloads constructor(
    private val callback: DCall<Int>? = null,
) : VMFragment<RealNameVerifiedBinding, RealNameViewModel>() {

    /**
     * The lazy delegate means the repository is first read when a request is submitted, not when
     * the fragment is created.
     */
    private val lazyUseCase = lazy { UploadUseCase(AppRepository.RepositoryHolder.repository) }
    private val useCase get() = lazyUseCase.value

    /**
     * This stays null until the asset load finishes. Until then containsKeyword returns false, so
     * no edits are cleared.
     */
    private var keywords: List<String>? = null

    private var countDownTimer: CountDownTimer? = null
    private var phrases: List<String>? = null

    /**
     * Any running timer is cancelled first, so two timers never write to the same view at once.
     */
    private fun startCountdown(view: TextView?) {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        // A 20000 ms span that ticks every 1000 ms refreshes the label about 20 times.
        val t = 20000L
        countDownTimer = object : CountDownTimer(t, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val text = TimeFormatter.format(millisUntilFinished)
                view?.text = text + crypto.StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
            }

            // After a response that is not a success, this is the only path that makes the label
            // clickable again.
            override fun onFinish() {
                view?.apply {
                    text = crypto.StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()
                    )
                    isSelected = true
                    isClickable = true
                }
            }
        }
        countDownTimer?.start()
    }

    override fun getLayoutId() = R.layout.real_name_verified

    override fun initData() {}

    override fun getViewModelClass() = RealNameViewModel::class.java

    /**
     * Empty entries are skipped because every CharSequence contains the empty string, so one empty
     * entry would clear every edit.
     */
    private fun containsKeyword(text: CharSequence): Boolean {
        keywords?.let {
            it.forEach { keyword ->
                if (keyword != "") {
                    if (text.contains(keyword)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun initView() {
        context?.let { context ->
            lifecycleScope.launch(Dispatchers.IO) {
                // The read runs on the IO dispatcher, so asset access stays off the main thread.
                // Only an IOException is caught, and the lists then stay null.
                try {
                    val startTime = System.currentTimeMillis()
                    val input = context.assets.open(crypto.StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    val buffer = input.readBytes()
                    input.close()
                    val input2 = context.assets.open(crypto.StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    // Removing every carriage return first means Windows-style line endings split
                    // into clean entries.
                    phrases = input2.readBytes().decodeToString().replace("\r", "").split("\n")
                    input2.close()
                    val keywordString = buffer.decodeToString()
                    // Entries are sorted shortest first, so containsKeyword tries short entries
                    // earlier. For example, "ab,a" becomes ["a", "ab"].
                    keywords = keywordString.split(',').sortedBy { it.length }

                    val endTime = System.currentTimeMillis()
                    // Prints how many milliseconds the two asset reads and the splitting took.
                    println("${crypto.StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()
                    )}" + "${endTime - startTime}")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        binding.nameLabel.setOnClickListener(this)
        binding.idNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // When the text is cleared, setText("") calls this method again with empty text, and
            // the isEmpty check returns there, which stops the recursion.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (s.isEmpty()) return
                if (containsKeyword(s)) {
                    Toast.show(crypto.StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    binding.idNumberInput.setText("")
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.nameLabel -> {
                // Both values are trimmed. nameText must not be empty and idNumber must pass
                // IdCardValidator before anything is sent.
                val nameText = binding.idNumberInput.text.trim().toString()
                val idNumber = binding.nameInput.text.trim().toString()
                if (nameText.isEmpty()) {
                    Toast.show(
                        crypto.StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    return
                }
                if (!IdCardValidator.isValid(idNumber)) {
                    Toast.show(crypto.StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    return
                }
                // The label is disabled before the request, so repeated taps cannot send duplicate
                // submissions.
                binding.nameLabel.isClickable = false
                val act = requireActivity() as? NoBindActivity ?: return
                // If the verifier returns true, the handler ends here and no request is built.
                if (RealNameVerifier.checkRealNameAndNavigate(idNumber, act)) return

                // GsonHelper serializes this map into the JSON body. The token and the feature
                // constant are sent along with the two inputs.
                val param: MutableMap<String, Any?> = HashMap()
                param[crypto.StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )] = nameText
                param[crypto.StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )] = idNumber
                param[crypto.StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )] = GlobalInstance.getToken()

                param[crypto.StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )] = FeatureFlags.secondConstant
                val requestBody: RequestBody = RequestBody.create(
                    MediaType.parse(crypto.StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()
                    )),
                    GsonHelper.toJson(param)
                )
                // In the fold, the first lambda handles a failure and makes the label clickable
                // again. The second lambda handles a response.
                useCase.invoke(requestBody, lifecycleScope) {
                    it.fold({ e ->
                        viewModel.handleError(e)
                        binding.nameLabel.isClickable = true
                        e
                    }) { data ->
                        data.message?.let { msg -> showToast(msg) }
                        AnalyticsTracker.trackTwoStrings(
                            crypto.StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            crypto.StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                        // The activity may be gone by the time the response arrives, and in that
                        // case the success handling stops here.
                        val actOwner = activity as? NoBindActivity ?: return@fold
                        if (RealNameVerifier.checkRealNameAndNavigate(idNumber, actOwner)) return@fold

                        // A null success flag is handled as a failure and starts the countdown.
                        if (data.success == true) {
                            lifecycleScope.launch {
                                // The callback and close run after a 2000 ms delay. Because this
                                // coroutine uses lifecycleScope, it is cancelled if the fragment
                                // is destroyed first.
                                delay(2000)
                                callback?.back(0)
                                close()
                            }
                        } else {
                            startCountdown(binding.nameLabel)
                        }
                        data
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The timer is cancelled before super, so no later tick or finish writes to the destroyed
     * view.
     */
    override fun onDestroyView() {
        keywords = null
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * Always returns true after starting RealNameMinorTips.
     */
    fun showMinorTips(): Boolean {
        startFragment(RealNameMinorTips::class.java.name, { RealNameMinorTips() })
        return true
    }
}
