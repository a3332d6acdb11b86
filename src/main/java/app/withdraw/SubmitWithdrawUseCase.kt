/*
 * Use case that submits a withdraw for a product id through the repository.
 */
package app.withdraw

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

class SubmitWithdrawUseCase(private val repository: WithdrawRepository) : UseCase<Any, Int>() {
	override suspend fun run(params: Int): Either<Exception, Any> = repository.submitWithdraw(params)
}
