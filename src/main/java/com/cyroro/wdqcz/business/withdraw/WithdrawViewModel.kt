/*
 * Backs a withdraw screen. It loads page data, submits a withdraw for a product and loads the
 * record list, each through a use case run in viewModelScope. Each use case hands back a result
 * that is folded into either a success branch or handleError. All three use cases share one lazily
 * built repository, and their results are published as LiveData for the view. A successful submit
 * reloads the page data, so the shown amount follows the change.
 */
package com.cyroro.wdqcz.business.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.security.AppLogManager
import app.withdraw.FetchPageUseCase
import app.withdraw.FetchRecordsUseCase
import app.withdraw.SubmitWithdrawUseCase
import app.withdraw.WithdrawRepository
import com.mivono.base.vm.BaseViewModel
import com.cyroro.wdqcz.entity.WithdrawData
import com.cyroro.wdqcz.entity.WithdrawRecord
import crypto.StringDecoder
import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawViewModel : BaseViewModel() {
    private val formatPattern = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Formats the amount for display. HALF_DOWN sends a tie toward zero when the pattern drops
     * digits.
     */
    val amountFormat = DecimalFormat(formatPattern).apply {
        roundingMode = RoundingMode.HALF_DOWN
    }
    private val initialAmountText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val amountText = MutableLiveData<String>().apply { value = initialAmountText }

    private val withdrawDataMutable = MutableLiveData<WithdrawData>()
    val withdrawData: LiveData<WithdrawData> = withdrawDataMutable

    private val recordsMutable = MutableLiveData<List<WithdrawRecord>>()
    val records: LiveData<List<WithdrawRecord>> = recordsMutable

    private val recordCountMutable = MutableLiveData<Int>()
    val recordCount: LiveData<Int> = recordCountMutable

    /**
     * Built on first access. All three use cases below receive this same instance.
     */
    private val withdrawRepositoryLazy = lazy { WithdrawRepository.WithdrawRepositoryImpl() }
    private val withdrawRepository: WithdrawRepository.WithdrawRepositoryImpl by withdrawRepositoryLazy

    private val loadDataUseCaseLazy = lazy { FetchPageUseCase(withdrawRepository) }
    private val loadDataUseCase: FetchPageUseCase by loadDataUseCaseLazy

    private val withdrawUseCaseLazy = lazy { SubmitWithdrawUseCase(withdrawRepository) }
    private val withdrawUseCase: SubmitWithdrawUseCase by withdrawUseCaseLazy

    private val recordsUseCaseLazy = lazy { FetchRecordsUseCase(withdrawRepository) }
    private val recordsUseCase: FetchRecordsUseCase by recordsUseCaseLazy

    fun loadRecords() {
        recordsUseCase(Unit, viewModelScope) {
            it.fold({ e ->
                handleError(e)
                // hand back what is shown, so that a pull to refresh ends
                recordsMutable.value = recordsMutable.value ?: emptyList()
            }) { records ->
                recordsMutable.value = records
                // The count changes only on success, so after a failed load it keeps its previous
                // value.
                recordCountMutable.value = records.size
            }
        }
    }

    fun submitWithdraw(productId: Int) {
        // Report the withdraw attempt before submitting it
        val withdrawAction = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Sent before the request, so the event is logged even when the submit then fails.
        AppLogManager.reportEvent(withdrawAction, 2)
        withdrawUseCase(productId, viewModelScope) {
            it.fold(::handleError) {
                // Runs only after a successful submit, so withdrawData catches up with the change.
                // On failure, handleError runs and nothing is reloaded.
                loadWithdrawData()
                val successMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showMessage(successMsg)
            }
        }
    }

    fun loadWithdrawData() {
        loadDataUseCase(Unit, viewModelScope) {
            it.fold(::handleError) { data ->
                withdrawDataMutable.value = data
                val amount = data.amount
                // A null amount leaves the text as it was. Otherwise, for example, 25000 becomes
                // 2.5 before formatting.
                if (amount != null) amountText.value = amountFormat.format(amount.toInt() / 10000f)
            }
        }
    }
}
