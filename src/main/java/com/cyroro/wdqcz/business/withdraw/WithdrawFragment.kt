/*
 * Lets the user pick one product from a three-column grid and request its withdrawal against the
 * current balance. Each onResume asks WithdrawViewModel to load data. The observer copies the
 * balance and product list into this fragment's fields and clears the selection. Cell taps go
 * through selectProduct, which keeps each product's selected flag in step with selectedIndex. The
 * withdraw button checks that index and the balance before calling submitWithdraw. The products
 * list is handed to the adapter, and each change to it is followed by a notify call.
 */
package com.cyroro.wdqcz.business.withdraw

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.util.ClickHelper
import app.util.formatInt
import app.util.NumberFormatter
import analytics.AnalyticsTracker
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.VMFragment
import com.mivono.common.ClickUtils
import com.mivono.utils.SpanUtils
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.FragmentWithdrawBinding
import com.cyroro.wdqcz.entity.Product
import com.cyroro.wdqcz.entity.WithdrawData
import crypto.StringDecoder

class WithdrawFragment : VMFragment<FragmentWithdrawBinding, WithdrawViewModel>() {
    private lateinit var adapter: BaseAdapter<Product>
    private val products = ArrayList<Product>()

    private val selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val normalTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Position in products of the item marked selected, or -1 when none is. It is reset to -1
     * whenever the list is replaced.
     */
    private var selectedIndex = -1
    /**
     * Balance from the last WithdrawData that carried an amount, converted with toInt.
     * exchangeProduct compares it against a product's gold.
     */
    private var balance = 0

    override fun getLayoutId(): Int = R.layout.fragment_withdraw

    override fun getViewModelClass(): Class<WithdrawViewModel> = WithdrawViewModel::class.java

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.back, R.id.iv_back -> close()
            // The underlined refresh text and the record button both open the record screen rather
            // than reloading data here.
            R.id.refresh, R.id.record -> {
                startFragment(WithdrawRecordFragment::class.java.name, WithdrawRecordFactory, null, false)
            }

            R.id.withdrawBtn -> {
                // An empty list gives maxIndex -1, so the range is empty and the toast shows. A
                // selectedIndex of -1 also falls to the toast.
                val maxIndex = products.size - 1
                if (selectedIndex in 0..maxIndex) {
                    exchangeProduct(selectedIndex)
                } else {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.toolbar.title.text = getString(R.string.app_name)
        // The back arrow uses a debounced listener instead of going through onClick.
        ClickHelper.setDebouncedClickListener(binding.toolbar.back) { close() }

        binding.refresh.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.refresh.setOnClickListener(this)
        binding.withdrawBtn.setOnClickListener(this)

        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = BaseAdapter<Product>(R.layout.item_product).apply {
            setData(products)
            setBinder { holder, product ->
                bindProduct(holder, product)
            }
            setOnItemClickListener { position, view, _ ->
                selectProduct(position, view)
            }
        }
        binding.recyclerView.adapter = adapter

        observeWithdrawData()
    }

    private fun observeWithdrawData() {
        // Observed with viewLifecycleOwner, so no updates reach the binding once the view is
        // destroyed.
        viewModel.withdrawData.observe(viewLifecycleOwner) { data ->
            applyWithdrawData(data)
        }
    }

    private fun applyWithdrawData(data: WithdrawData) {
        // A null amount leaves the balance and its text as they were. A null itemList leaves the
        // products and the selection untouched.
        data.amount?.let { amount ->
            balance = amount.toInt()
            binding.balance.text = NumberFormatter.createSpannable(
                NumberFormatter.formatLongWithSuffix(balance.toLong()),
                16
            )
        }
        data.itemList?.let { itemList ->
            products.clear()
            products.addAll(itemList)
            // The old index may not match the new list, so it is cleared and the user must pick
            // again.
            selectedIndex = -1
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from the record screen refreshes the balance and
        // products.
        viewModel.loadWithdrawData()
    }

    private fun bindProduct(holder: BaseAdapter.BaseViewHolder<Product>, product: Product) {
        val gold = holder.getView<TextView>(R.id.tv_time)
        // A null gold skips the text update. The style below is still applied.
        product.gold?.toInt()?.let { number ->
            SpanUtils.with(gold!!).apply {
                append(formatInt(number))
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                create()
            }
        }
        // Style follows the product's selected flag, which selectProduct keeps consistent with
        // selectedIndex.
        if (product.selected) {
            gold?.setBackgroundResource(R.drawable.shape_item_withdraw_red_stroke_selected)
            gold?.setTextColor(selectedTextColor)
        } else {
            gold?.setBackgroundResource(R.drawable.shape_item_withdraw_red_stroke)
            gold?.setTextColor(normalTextColor)
        }
    }

    private fun selectProduct(position: Int, view: View) {
        // Rapid repeated taps are dropped before any state changes.
        if (ClickUtils.isFastClick()) {
            return
        }
        val maxIndex = products.size - 1
        // Out-of-range positions and taps on the current item are ignored, so a tap never
        // deselects.
        if (position !in 0..maxIndex || position == selectedIndex) {
            return
        }

        // The previous item is cleared first, and this step is skipped when nothing is selected.
        // Example: picking 2 after 0 clears products[0], redraws row 0, then marks and redraws row
        // 2.
        if (selectedIndex in 0..maxIndex) {
            products[selectedIndex].selected = false
            adapter.notifyItemChanged(selectedIndex)
        }

        products[position].selected = true
        adapter.notifyItemChanged(position)
        selectedIndex = position
    }

    private fun exchangeProduct(position: Int) {
        // A product without gold returns silently, with no toast.
        val amount = products[position].gold?.toInt() ?: return
        // An equal balance is enough. With gold 500, a balance of 500 goes on to submit and 499
        // shows the toast.
        if (balance < amount) {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // Only the product id is sent. The balance shown here changes only when applyWithdrawData
        // receives new data.
        viewModel.submitWithdraw(products[position].id)
    }
}
