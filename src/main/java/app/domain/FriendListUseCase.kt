/*
 * Use case that passes its parameter map unchanged to FriendRepository.fetchFriends, which reads
 * the paging and status values from it.
 */
package app.domain

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.FriendsModel

import java.util.HashMap

class FriendListUseCase(private val repository: FriendRepository) : UseCase<FriendsModel, HashMap<String,@JvmSuppressWildcards Any>>() {

    override suspend fun run(param: HashMap<String, Any>): Either<Exception, FriendsModel> = repository.fetchFriends(param)
}
