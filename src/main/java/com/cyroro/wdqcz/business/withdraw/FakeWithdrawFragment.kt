/*
 * Shows a read-only list of integer amounts passed in as a comma-separated fragment argument, with
 * a record button that opens WithdrawRecordFragment. initView parses the argument into selectedIds
 * and then passes that list to a one-row-per-amount adapter. bindItem styles each row's three text
 * views with SpanUtils. Only initView adds to the list, and it does so before the adapter is
 * created.
 */
package com.cyroro.wdqcz.business.withdraw

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import app.util.formatPercent
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.mivono.utils.SpanUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.FragmentFakeWithdrawBinding
import crypto.StringDecoder

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {
    /**
     * Amounts parsed from ARG_IDS. They are added before the list is handed to the adapter in
     * initView.
     */
    private val selectedIds = ArrayList<Int>()
    private lateinit var adapter: BaseAdapter<Int>

    private val defaultColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        // Key of the argument that holds a comma-separated list of integers, which initView reads.
        @JvmField
        val ARG_IDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getLayoutId(): Int = R.layout.fragment_fake_withdraw

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.back, R.id.iv_back -> close()
            // Opens the record screen by class name, with FakeWithdrawRecordFactory supplying the
            // instance.
            R.id.record -> startFragment(
                WithdrawRecordFragment::class.java.name,
                FakeWithdrawRecordFactory
            )
        }
    }

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // A missing key yields the empty default and a missing bundle yields null. Both skip
        // parsing, so the list stays empty.
        val idsArg = arguments?.getString(ARG_IDS, "")

        idsArg?.takeIf { it.isNotEmpty() }?.split(',')?.forEach {
            // Entries that are not integers become 0 rather than being dropped. For example,
            // "5,x,7" and "5,,7" both yield [5, 0, 7].
            selectedIds.add(it.toIntOrNull() ?: 0)
        }

        binding.record.setOnClickListener(this)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = BaseAdapter<Int>(R.layout.item_fake_withdraw_amount).apply {
            setData(selectedIds)
            setBinder { holder, amount ->
                bindItem(holder, amount)
            }
        }
        binding.recyclerView.adapter = adapter

        // 默认滚动到最后
        binding.recyclerView.scrollToPosition(selectedIds.size - 1)

        refresh()
    }

    /**
     * Fills one row. tv_time gets a decoded prefix with size 26, then the amount through
     * formatPercent with size 40. tv_title and tv_status each get two decoded pieces in black.
     */
    private fun bindItem(holder: BaseAdapter.BaseViewHolder<Int>, amount: Int) {
        val time = holder.getView<TextView>(R.id.tv_time)
        val title = holder.getView<TextView>(R.id.tv_title)
        val status = holder.getView<TextView>(R.id.tv_status)
        // The !! assumes item_fake_withdraw_amount contains tv_time, because getView returns a
        // nullable view.
        SpanUtils.with(time!!).apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setFontSize(26, true)
            append(formatPercent(amount))
            setFontSize(40, true)
            create()
        }
        SpanUtils.with(title!!).apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(Color.BLACK)
            create()
        }
        SpanUtils.with(status!!).apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(Color.BLACK)
            create()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun refresh() {

    }
}
