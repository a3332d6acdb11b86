/*
 * Use case that loads the withdraw page data from the repository, taking no parameters.
 */
package app.withdraw

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.WithdrawData

class FetchPageUseCase(private val repository: WithdrawRepository) : UseCase<WithdrawData, Unit>() {
	override suspend fun run(params: Unit) = repository.fetchPage()
}
