/*
 * Defines the repository for share URLs and user messages. Its implementation checks connectivity
 * before each call. Offline, it returns Either.Left with a NetworkException and makes no request.
 * Online, it passes the ApiProvider Call, an identity mapping and an empty default entity to
 * BaseRepository's request. RepositoryHolder builds one shared RepositoryImpl lazily.
 */
package app.user

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.cyroro.wdqcz.entity.ShareUrl
import com.cyroro.wdqcz.entity.UserMessage

interface AppRepository : BaseRepository {

    fun getShareUrl(): Either<Exception, ShareUrl>

    fun getUserMessage(): Either<Exception, UserMessage>

    class RepositoryImpl : AppRepository {

        override fun getUserMessage(): Either<Exception, UserMessage> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(
                    ApiProvider.getUserMessage(),
                    { it },
                    UserMessage(null)
                )
                false -> Either.Left(NetworkException())
            }
        }

        override fun getShareUrl(): Either<Exception, ShareUrl> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(
                    ApiProvider.getShareUrl(),
                    { it },
                    ShareUrl()
                )
                false -> Either.Left(NetworkException())
            }
        }
    }

    object RepositoryHolder {

        private val repositoryLazy = lazy { RepositoryImpl() }
        val repository: AppRepository by repositoryLazy

    }
}
