/*
 * Builds a new WithdrawRecordFragment on each call. FakeWithdrawFragment passes it to
 * startFragment.
 */
package com.cyroro.wdqcz.business.withdraw

object FakeWithdrawRecordFactory : () -> WithdrawRecordFragment {
    override fun invoke(): WithdrawRecordFragment = WithdrawRecordFragment()
}
