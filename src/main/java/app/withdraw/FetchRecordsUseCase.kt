/*
 * Use case that loads the list of withdraw records from the repository, without parameters.
 */
package app.withdraw

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.WithdrawRecord

class FetchRecordsUseCase(private val repository: WithdrawRepository) : UseCase<List<WithdrawRecord>, Unit>() {
	override suspend fun run(params: Unit) = repository.fetchRecords()
}
