/*
 * Step popup that reads a StepReward, a count and a rate from its arguments and fills four step
 * texts. Its header height, title and closing taps work as in the rules popup. Step text is built
 * only when a reward is present, and the fourth step only when firstRange has at least two
 * entries. The three values are saved to instance state and read back on restore.
 */
package com.cyroro.wdqcz.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.mivono.base.ui.BaseFragment
import com.mivono.utils.SpanUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.PopupStepBinding
import com.cyroro.wdqcz.entity.StepReward
import crypto.StringDecoder
import app.util.formatInt

class PopupStep : BaseFragment<PopupStepBinding>() {

    companion object {
        /**
         * These keys serve both the arguments and the saved state, so callers must build the
         * bundle with them.
         */
        @JvmField
        val KEY_REWARD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_COUNT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_RATE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getLayoutId() = R.layout.popup_step

    private var reward: StepReward? = null
    /**
     * 0 when the key or the arguments are absent.
     */
    private var count: Int = 0
    private var rate: Int = 0

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.btnAction, R.id.btn_action -> {
                close()
            }
        }
    }

    override fun initView() {
        getBinding().run {
            val imgView = popModule.ivHeader
            imgView.layoutParams.height = imgView.resources.getDimension(R.dimen.step_h).toInt()
            imgView.requestLayout()
            popModule.tvTitle.text = getString(R.string.step_title)
            popModule.ivClose.setOnClickListener(this@PopupStep)
            titleText.setOnClickListener(this@PopupStep)

            // A missing bundle or key leaves reward null, and then none of the step texts are
            // filled.
            reward = arguments?.getParcelable(KEY_REWARD)
            // getInt's default covers a missing key, and ?: 0 covers a null arguments bundle.
            count = arguments?.getInt(KEY_COUNT, 0) ?: 0
            rate = arguments?.getInt(KEY_RATE, 0) ?: 0
            reward?.let { reward ->
                //处理颜色高亮
                val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                //第一步
                stepOneText.text = getString(R.string.step_one_string, count)
                //第二步
                SpanUtils.with(stepTwoText).apply {
                    // Decoded prefix, then firstLimit at size 18 in the highlight colour, then a
                    // decoded suffix at size 16, then the coin image.
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(reward.firstLimit.formatInt)
                    setFontSize(18, true)
                    setForegroundColor(highlightColor)

                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setFontSize(16, true)
                    setForegroundColor(highlightColor)

                    setSpanImage(R.mipmap.ic_coins, 2)
                }.create()

                //第三步
                SpanUtils.with(stepThreeText).apply {
                    // Mirrors the second step with secondLimit and no coin image.
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(reward.secondLimit.formatInt)
                    setFontSize(18, true)
                    setForegroundColor(highlightColor)

                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setFontSize(16, true)
                    setForegroundColor(highlightColor)
                }.create()

                //第四步
                if (reward.firstRange.size >= 2) {
                    // rate is divided by 10000, so 250 becomes 0.025, then formatted with the
                    // decoded pattern and put into step_four_string.
                    stepFourText.text =
                        getString(
                            R.string.step_four_string,
                            String.format(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                rate.toFloat() / 10000f
                            )
                        )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putParcelable accepts a null reward, which restores as null.
        outState.putParcelable(KEY_REWARD, reward)
        outState.putInt(KEY_COUNT, count)
        outState.putInt(KEY_RATE, rate)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Only the fields are restored here; the texts are built from them in initView.
            reward = it.getParcelable(KEY_REWARD)
            count = it.getInt(KEY_COUNT, 0)
            rate = it.getInt(KEY_RATE, 0)
        }
    }
}
