package app.domain

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

class FriendQueryUseCase(private val repository: FriendRepository) : UseCase<Any,String>(){

    override suspend fun run(param: String): Either<Exception, Any> = repository.queryFriend(param)

}
