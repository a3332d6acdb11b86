/*
 * Use case that takes no parameters and returns the repository's share URL result, either the
 * error or the value, without changing it.
 */
package app.user

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.ShareUrl

class GetShareUrlUseCase(private val repository: AppRepository) :
    UseCase<ShareUrl, Unit>() {

    override suspend fun run(params: Unit): Either<Exception, ShareUrl> {
        return repository.getShareUrl()
    }

}
