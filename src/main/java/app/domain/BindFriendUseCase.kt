package app.domain

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

class BindFriendUseCase(private val repository: FriendRepository) : UseCase<Any,String>(){

    override suspend fun run(masterId: String): Either<Exception, Any> = repository.bindFriend(masterId)

}
