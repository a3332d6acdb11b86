/*
 * Builds a new WithdrawRecordFragment on each call. WithdrawFragment passes it to startFragment.
 */
package com.cyroro.wdqcz.business.withdraw

object WithdrawRecordFactory : () -> WithdrawRecordFragment {
    override fun invoke(): WithdrawRecordFragment = WithdrawRecordFragment()
}
