/*
 * Shows the user's withdrawal records in a pull-to-refresh list and lets them leave the screen.
 * The view model's records LiveData feeds one shared list that the adapter reads. Each emission
 * either appends to that list or replaces it, depending on the refresh layout's state at that
 * moment. Each row is filled by bindRecordItem, which formats the amount through the view model's
 * formatter. Loading starts in initView only after the observer is registered.
 */
package com.cyroro.wdqcz.business.withdraw

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import analytics.AnalyticsTracker

import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.VMFragment
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.FragmentWithdrawRecordBinding
import com.cyroro.wdqcz.entity.WithdrawRecord

import crypto.StringDecoder

import com.scwang.smart.refresh.layout.constant.RefreshState

import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawRecordFragment : VMFragment<FragmentWithdrawRecordBinding, WithdrawViewModel>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Backing list handed to the adapter in initView; it is changed in place, so every change must
     * be followed by an adapter notify call.
     */
    private val records = mutableListOf<WithdrawRecord>()

    // The formatter built here is not kept; amounts are formatted by the view model
    init {
        DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            roundingMode = RoundingMode.HALF_DOWN
        }
    }

    private lateinit var adapter: BaseAdapter<WithdrawRecord>

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_record

    override fun getViewModelClass(): Class<WithdrawViewModel> = WithdrawViewModel::class.java

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The back button, the go button and the empty-state image all close the screen.
            R.id.vTopBack, R.id.btnGo, R.id.ivEmpty -> close()
        }
    }

    private fun bindRecordItem(holder: BaseAdapter.BaseViewHolder<WithdrawRecord>, model: WithdrawRecord) {
        val tvName = holder.getView(R.id.tvName) as TextView?
        val tvTime = holder.getView(R.id.tvTime) as TextView?
        val tvPrice = holder.getView(R.id.tvPrice) as TextView?
        model.amount?.let { tvPrice?.text = "+${viewModel.amountFormat.format(it.toInt() / 100f)}" + "" }
        model.createTime?.let {
            try {
                // Keeps the text before the first space, so "A B" shows "A"; with no space the
                // whole string is shown.
                tvTime?.text = it.split(' ')[0]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.vTopBar.run {
            tvTopTitle.text = getString(R.string.withdraw_record)
            vTopBack.setOnClickListener(this@WithdrawRecordFragment)
        }

        // 记录列表
        binding.rvRecords.setHasFixedSize(true)
        binding.rvRecords.layoutManager = LinearLayoutManager(context)
        adapter = BaseAdapter(R.layout.item_withdraw_record)
        adapter.setData(records)
        adapter.setBinder { viewHolder: BaseAdapter.BaseViewHolder<WithdrawRecord>, model: WithdrawRecord -> bindRecordItem(viewHolder, model) }
        binding.rvRecords.adapter = adapter
        // Pulling down reloads the whole list, and loading more is turned off.
        binding.srlRefresh.setOnRefreshListener { viewModel.loadRecords() }
        binding.srlRefresh.setEnableLoadMore(false)
        // The observer is registered before the load below so that its result is delivered.
        observeRecords()
        viewModel.loadRecords()
    }

    private fun observeRecords() {
        viewModel.records.observe(viewLifecycleOwner) { t: List<WithdrawRecord> ->
            val state: RefreshState = binding.srlRefresh.getState()
            // While the layout reports Loading, new items go after the existing ones: with 5 held
            // and 3 arriving, rows 5 to 7 are inserted.
            if (state == RefreshState.Loading) {
                if (t.isNotEmpty()) {
                    val start = records.size
                    records.addAll(t)
                    adapter.notifyItemRangeInserted(start, t.size)
                }
                binding.srlRefresh.finishLoadMore(100)
                return@observe
            }
            // In any other state the list is replaced, and an empty result shows the empty image
            // and clears the rows.
            if (t.isEmpty()) {
                binding.ivEmpty.visibility = View.VISIBLE
                records.clear()
                adapter.notifyDataSetChanged()
            } else {
                binding.ivEmpty.visibility = View.INVISIBLE
                records.clear()
                records.addAll(t)
                adapter.notifyDataSetChanged()
            }
            // Ends the pull-to-refresh animation after 100 ms, but only if one is running.
            if (binding.srlRefresh.getState() == RefreshState.Refreshing) {
                binding.srlRefresh.finishRefresh(100)
            }
        }
    }

}
