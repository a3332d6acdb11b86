/*
 * Shows a list of integers taken from a comma-separated fragment argument, each rendered as a
 * styled row whose value goes through formatPercent. Long-pressing a row records its position and
 * animates a floating delete button in at that row's screen height. The delete button removes the
 * recorded entry from the shared ids list, refreshes the adapter and writes the remaining list
 * back to MMKV in the same comma format. Scrolling the list or tapping button_delete animates the
 * floating button away; initView must run before any click, because the delete branch uses the
 * adapter it assigns.
 */
package com.cyroro.wdqcz.business.videogroup

import analytics.AnalyticsTracker
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.formatPercent
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.share.CoreMMKV
import com.mivono.extension.view.hide
import com.mivono.extension.view.show
import com.mivono.utils.SpanUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.withdraw.WithdrawRecordFragment
import com.cyroro.wdqcz.databinding.FragmentFakeWithdrawBinding
import crypto.StringDecoder

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>()  {
    /**
     * Holds the entries parsed in initView; the same list is handed to the adapter and edited by
     * the delete branch.
     */
    val ids = mutableListOf<Int>()

    init {
        // 仅解析颜色，结果未使用
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Stays NO_POSITION until a long press, and is reset after every delete so a second tap
     * removes nothing.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    lateinit var adapter: BaseAdapter<Int>
    /**
     * 初始化占位符
     */
    private fun initPlaceholder() {}

    companion object {
        @JvmField
        val ARG_IDS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Joins the entries with commas and drops the trailing one, e.g. [5, 12] becomes "5,12,", then
     * "5,12"; an empty list stores an empty value. The result matches the split-and-filter parsing
     * in initView.
     */
    private fun saveIds() {
        var joined = ""
        ids.forEach { item ->
            joined+="$item,"
        }
        if (joined.endsWith(",")) {
            joined = joined.substring(0,joined.length-1)
        }
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), joined)
    }

    override fun getLayoutId(): Int = R.layout.fragment_fake_withdraw

    /**
     * Uses the raw on-screen Y of the pressed row's top edge as the button's translationY, then
     * grows it from 0.2 scale and 0.3 alpha to full size.
     */
    private fun showIconAt(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val targetY = location[1].toFloat()

        // 初始：贴在点击位置，缩小+透明
        getBinding().btnDelete.translationY = targetY
        getBinding().btnDelete.scaleX = 0.2f
        getBinding().btnDelete.scaleY = 0.2f
        getBinding().btnDelete.alpha = 0.3f

        getBinding().btnDelete.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1.0f)
            .withStartAction { getBinding().btnDelete.show() }  // 显示
            .start()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
       when(v.id){
            R.id.btn_back,
           R.id.btn_close->{
               close()
           }
           R.id.btn_delete->{
               // The range check covers NO_POSITION (-1) and positions left stale by an earlier
               // removal; saveIds still runs when nothing was removed.
               if (selectedPosition in ids.indices) {
                   ids.removeAt(selectedPosition)
                   adapter.notifyDataSetChanged()
               }
               saveIds()
               selectedPosition = RecyclerView.NO_POSITION
           }
           R.id.btn_record->startFragment(WithdrawRecordFragment::class.java.name, { WithdrawRecordFragment() })
           R.id.button_delete->hideIcon()
       }
    }

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        getBinding().apply {
            arguments?.let { args ->
                val ids = args.getString(ARG_IDS,"")?.split(",")?.filter { it.isNotEmpty() }
                ids?.forEach {
                    // The qualified name is needed because the local ids above shadows the field.
                    this@FakeWithdrawFragment.ids.add(it.toIntOrNull()?:0)
                }
            }

            //设置申请按钮
            btnWithdraw.setOnClickListener(this@FakeWithdrawFragment)
            //记录按钮
            btnRecord.setOnClickListener(this@FakeWithdrawFragment)
            //删除浮标
            btnDelete.setOnClickListener(this@FakeWithdrawFragment)
            //退出按钮
            exitWithdrawButton.setOnClickListener(this@FakeWithdrawFragment)


            rvWithdraw.setHasFixedSize(true)
            rvWithdraw.layoutManager = LinearLayoutManager(context)
            // This local is copied into the field below so onViewClick can notify it after a
            // removal.
            val adapter = BaseAdapter<Int>(R.layout.item_fake_withdraw)
            adapter.setData(ids)
            adapter.setBinder { holder, bean ->
                //条目绑定布局
                val itemView = holder.itemView as? RelativeLayout
                val contentNumberView = holder.getView<View>(R.id.contentNumberView) as TextView
                val contentNameView = holder.getView<View>(R.id.contentNameView) as TextView
                val plusAuditValueView = holder.getView<View>(R.id.plusAuditValueView) as TextView
                //金额
                contentNumberView.apply {
                    // The prefix and the formatted value each get their own font size, 26 and 40,
                    // through separate setFontSize calls.
                    val contentNumberBuilder = SpanUtils.with(this)
                    contentNumberBuilder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    contentNumberBuilder.setFontSize(26,true)
                    contentNumberBuilder.append(formatPercent(bean))
                    contentNumberBuilder.setFontSize(40,true)
                    contentNumberBuilder.create()
                }
                //代理
                contentNameView.apply {
                    SpanUtils.with(this)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .setForegroundColor(Color.BLACK)
                        .create()
                }

                plusAuditValueView.apply {
                    SpanUtils.with(this)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .setForegroundColor(Color.BLACK)
                        .create()
                }
                // 长按：选中 + 显示浮标（点在当前条目位置）
                holder.itemView.setOnLongClickListener {
                    // layoutPosition is read when the press happens, so it reflects the row's
                    // current place in the list.
                    selectedPosition = holder.layoutPosition
                    showIconAt(it)
                    true
                }
            }
            this@FakeWithdrawFragment.adapter = adapter
            rvWithdraw.adapter = adapter
            rvWithdraw.scrollToPosition(ids.size - 1)
            // Any scroll hides the button, since its translation was fixed to a row position that
            // scrolling moves.
            rvWithdraw.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    hideIcon()
                }
            })
            this@FakeWithdrawFragment.initPlaceholder()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun hideIcon() {
        // Skips the shrink animation when the button is already INVISIBLE, so repeated scroll
        // callbacks don't restart it.
        if (getBinding().btnDelete.visibility == View.INVISIBLE) return
        getBinding().btnDelete.animate()
            .scaleX(0.2f)
            .scaleY(0.2f)
            .alpha(0.3f)
            .withEndAction { getBinding().btnDelete.hide() }
            .start()
    }
}
