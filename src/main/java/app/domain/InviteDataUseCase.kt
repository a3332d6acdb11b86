/*
 * Use case that ignores its Unit parameter and returns the repository's invite data result.
 */
package app.domain

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.InviteDataModel

class InviteDataUseCase(private val repository: FriendRepository) : UseCase<InviteDataModel, Unit>() {

    override suspend fun run(unit: Unit) = repository.fetchInviteData()
}
