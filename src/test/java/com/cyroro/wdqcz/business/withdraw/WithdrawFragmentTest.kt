package com.cyroro.wdqcz.business.withdraw

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.withdraw.FetchPageUseCase
import app.withdraw.WithdrawRepository
import backend.BackendStandIn
import backend.Withdrawal
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.entity.WithdrawData
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// WithdrawFragment and the FakeWithdrawFragments can't be made yet: their hidden colours reach Color.parseColor as "".
@RunWith(RobolectricTestRunner::class)
class WithdrawFragmentTest {
    @Before
    fun setUp() {
        // Started before reset so each test sees a running server with default state plus the
        // balance set below.
        BackendStandIn.start()
        BackendStandIn.reset()
        BackendStandIn.state.current.balance = 5000
    }

    /**
     * This copy asserts the condition once the loop ends, unlike testing.waitFor, so a timeout
     * fails the test instead of passing on silently.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The 5 ms sleep lets background threads post their results for the next idle, and the
        // loop gives up after 10 000 ms.
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(what())
    }

    private fun openRecords(): WithdrawRecordFragment {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // Each call builds a new activity, so record pages from different tests never share a back
        // stack.
        activity.navigateFragment(WithdrawRecordFragment::class.java.name, WithdrawRecordFactory)
        return activity.currentFragment as WithdrawRecordFragment
    }

    @Test
    fun pageDataIsTheServersBalanceAndProducts() {
        var page: WithdrawData? = null
        // The use case takes Unit and a result callback, and fold rethrows a failure instead of
        // leaving page null until the wait times out.
        FetchPageUseCase(WithdrawRepository.WithdrawRepositoryImpl())(Unit) { page = it.fold({ throw it }) { data -> data } }
        waitFor { page != null }
        assertEquals(5000L, page!!.amount)
        assertEquals(listOf(3000, 10000, 50000), page!!.itemList!!.map { it.gold })

        val viewModel = WithdrawViewModel()
        viewModel.loadWithdrawData()
        // The view model's value must equal the use case's result, so two fetches of the same
        // server state give equal WithdrawData.
        waitFor { viewModel.withdrawData.value == page }
    }

    @Test
    fun recordsPageShowsTheServersWithdrawals() {
        // A withdrawal of 30. The row shows only the timestamp's date part, and the amount as 30 /
        // 100 = 0.3 through the view model's formatter.
        BackendStandIn.state.current.withdrawals += Withdrawal(1, 30, "2026-12-16 08:00:00")
        val records = openRecords()
        waitFor { records.binding.rvRecords.adapter!!.itemCount == 1 }
        // The extra second lets the RecyclerView lay out the row, so the view holder at position 0
        // is not null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = records.binding.rvRecords.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2026-12-16", row.findViewById<TextView>(R.id.tvTime).text)
        assertEquals("+" + records.viewModel.amountFormat.format(0.3f), row.findViewById<TextView>(R.id.tvPrice).text)
        // The image is INVISIBLE rather than GONE when records exist.
        assertEquals(View.INVISIBLE, records.binding.ivEmpty.visibility)
    }

    @Test
    fun aPullToRefreshThatFailsStopsSpinningAndKeepsTheRecords() {
        BackendStandIn.state.current.withdrawals += Withdrawal(1, 30, "2026-12-16 08:00:00")
        val records = openRecords()
        waitFor { records.viewModel.recordCount.value == 1 }
        // the layout has no refresh header and the app sets no default one; a pull needs one to start
        records.binding.srlRefresh.setRefreshHeader(RefreshHeaderWrapper(View(records.requireContext())))
        // With the server stopped, the refresh request fails; finally restarts it so later tests
        // can still reach it.
        BackendStandIn.stop()
        try {
            records.binding.srlRefresh.autoRefresh()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The toast shows that the failure reached the screen.
            waitFor { ShadowToast.shownToastCount() > 0 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The layout must return to RefreshState.None, and the one record loaded before the
            // failure must stay.
            assertEquals(RefreshState.None, records.binding.srlRefresh.state)
            assertEquals(1, records.binding.rvRecords.adapter!!.itemCount)
        } finally {
            BackendStandIn.start()
        }
    }

    @Test
    fun recordsPageWithoutWithdrawalsShowsItsEmptyImage() {
        val records = openRecords()
        waitFor { records.viewModel.recordCount.value == 0 }
        assertEquals(View.VISIBLE, records.binding.ivEmpty.visibility)
    }
}
