/*
 * Shows a paged list of FirstFriend entries in a RecyclerView inside a pull-to-refresh layout,
 * backed by FriendsViewModel. initView sets up the title bar, the adapter and the
 * refresh/load-more listener, starts observing viewModel.friends, then asks for the first page.
 * Each list the view model publishes is either appended to or swapped into the fragment's own
 * friends list, depending on whether the refresh layout is loading more at that moment. bindFriend
 * fills one row from one entry.
 */
package com.cyroro.wdqcz.business.invite

import android.graphics.Color
import android.view.View
import android.widget.TextView
import analytics.AnalyticsTracker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivono.base.adapter.BaseAdapter
import com.bumptech.glide.Glide
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.extension.toast
import com.mivono.utils.TimeUtils
import com.mivono.widget.ItemDecoration
import com.mivono.widget.radius.RadiusImageView
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.FragmentFriendsBinding
import com.cyroro.wdqcz.entity.FirstFriend
import crypto.StringDecoder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.math.RoundingMode
import java.text.DecimalFormat

class FriendsFragment : VMFragment<FragmentFriendsBinding, FriendsViewModel>() {
    override fun getLayoutId() = R.layout.fragment_friends

    override fun getViewModelClass() = FriendsViewModel::class.java

    private lateinit var adapter: BaseAdapter<FirstFriend>

    /**
     * With HALF_DOWN, a value exactly halfway between two shown digits rounds toward zero instead
     * of up.
     */
    private val tributeFormat =
        DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            roundingMode = RoundingMode.HALF_DOWN
        }

    /**
     * Backing list handed to the adapter; observeFriends mutates this same list and then notifies
     * the adapter.
     */
    private val friends = ArrayList<FirstFriend>()
    private val doneColor = Color.BLACK
    private val pendingColor = Color.BLACK

    /**
     * Row binder registered with the adapter in initView and called for each visible FirstFriend.
     */
    fun bindFriend(holder: BaseAdapter.BaseViewHolder<FirstFriend>, friend: FirstFriend) {
        val imgHead = holder.getView(R.id.img_head) as RadiusImageView?
        val tvStatus = holder.getView(R.id.tv_status) as TextView?
        val tvName = holder.getView(R.id.tv_name) as TextView?

        if (imgHead != null) Glide.with(this).load(friend.prenticeImg)
            .placeholder(R.drawable.common_placeholder)
            .into(imgHead)

        // When formatTime yields null, tv_date is not set for this row.
        TimeUtils.formatTime(
            friend.createTime,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )?.let { date ->
            holder.setText(R.id.tv_date, date)
        }

        // 对名字进行5个字截取
        var prenticeName = friend.prenticeName ?: ""
        // Null names become empty; a 7-character name keeps its first 5 characters plus the
        // decoded suffix.
        if (prenticeName.length > 5) {
            prenticeName = prenticeName.substring(
                0,
                5
            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        tvName?.text = prenticeName
        // Status 0 selects the first label and pendingColor; any other status selects the second
        // label and doneColor.
        tvStatus?.text =
            if (friend.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        tvStatus?.setTextColor(if (friend.status == 0) pendingColor else doneColor)

        holder.setText(
            R.id.tv_tribute_value,
            tributeFormat.format(friend.tributeValue) + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * The refresh layout's state at the moment a list arrives decides between appending a page and
     * replacing the whole list.
     */
    fun observeFriends() {
        viewModel.friends.observe(viewLifecycleOwner) { list ->
            when (binding.refreshLayout.state) {
                RefreshState.Loading -> {
                    if (list.isNotEmpty()) {
                        // Old size is the insert position: 10 rows plus a 10-item page gives
                        // notifyItemRangeInserted(10, 10).
                        val sourceCount = friends.size

                        friends.addAll(list)
                        adapter.notifyItemRangeInserted(sourceCount, list.size)
                    }

                    // Load-more is finished even when the page is empty, so the footer does not
                    // stay spinning.
                    binding.refreshLayout.finishLoadMore(100)
                }
                else -> {
                    // Any emission outside load-more is treated as a first page and replaces all
                    // rows, toggling the empty view.
                    if (list.isEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                        friends.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.emptyView.visibility = View.INVISIBLE
                        friends.clear()
                        friends.addAll(list)
                        adapter.notifyDataSetChanged()
                    }

                    // The first load from initView is not a pull, so finishRefresh is only called
                    // when a pull refresh is in progress.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(100)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            // The back icon and the whole toolbar both close the screen.
            R.id.iv_back,
            R.id.toolbar -> {
                close()
            }
        }
    }

    override fun initView() {
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.run {
            activity?.let {
                // Pushes the toolbar down by the status bar height so it sits below the status
                // bar.
                titleBar.toolbar.layoutParams = (titleBar.toolbar.layoutParams as? ConstraintLayout.LayoutParams).apply {
                    this?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                }
            }

            titleBar.tvBarTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            titleBar.toolbar.setOnClickListener(this@FriendsFragment)

            // An optional title passed in the arguments under titleArgKey overrides tvTitle.
            arguments?.getString(titleArgKey)?.let { title ->
                tvTitle.text = title
            }

            recyclerView.apply {
                addItemDecoration(ItemDecoration().apply {
                    setColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                })
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@FriendsFragment.context)
                // The fragment keeps its own reference to the adapter so observeFriends can send
                // it change notifications.
                this@FriendsFragment.adapter = BaseAdapter<FirstFriend>(R.layout.item_friend).apply {
                    setData(friends)
                    setBinder(this@FriendsFragment::bindFriend)
                }
                adapter = this@FriendsFragment.adapter
            }

            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                    // Once everything is loaded, the fragment shows a toast and ends the load-more
                    // itself rather than asking the view model.
                    if (viewModel.allLoaded.value == true) toast(R.string.complete_all_requires)
                        .also {
                            refreshLayout.finishLoadMore(100)
                        } else
                        viewModel.loadMore()
                }
            })
        }


        // The observer is attached before the first page is requested.
        observeFriends()
        viewModel.refresh()
    }

    override fun bindViewModel() {
        binding.setVm(viewModel)
    }

    companion object {
        // 标题参数的键
        val titleArgKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
