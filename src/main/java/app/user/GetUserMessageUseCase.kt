/*
 * Use case that takes no parameters and returns the repository's user message result, either the
 * error or the value, without changing it.
 */
package app.user

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.UserMessage

class GetUserMessageUseCase(private val repository: AppRepository) :
    UseCase<UserMessage, Unit>() {


    override suspend fun run(params: Unit): Either<Exception, UserMessage> {
        return repository.getUserMessage()
    }


}
