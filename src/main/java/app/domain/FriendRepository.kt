/*
 * Repository that checks connectivity before each friend request, returning a NetworkException
 * when offline and otherwise the result of the base request helper on a Call from LazyFriendApi.
 * Use cases reach it through the FriendRepository interface, while RepositoryHolder supplies one
 * lazily created RepositoryImpl.
 */
package app.domain

import app.security.RequestSigner
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.cyroro.wdqcz.entity.FriendsModel
import com.cyroro.wdqcz.entity.InviteDataModel
import crypto.StringDecoder

import java.util.HashMap

interface FriendRepository : BaseRepository {

    fun fetchFriends(param: HashMap<String, @JvmSuppressWildcards Any>): Either<Exception, FriendsModel>
    fun bindFriend(masterId: String): Either<Exception, Any>
    fun fetchInviteData(): Either<Exception, InviteDataModel>

    class RepositoryImpl : FriendRepository {

        override fun fetchFriends(param: HashMap<String, Any>): Either<Exception, FriendsModel> {

            // Each map value is converted through its string form, so Integer or String entries
            // both parse; a missing key gives "null", and toInt throws NumberFormatException
            // before any network check.
            val pageIndex = param[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toInt()
            val pageSize = param[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toInt()
            val status = param[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toInt()

            return when (NetworkHandler.isNetworkAvailable(BaseApplication.Companion.getContext())) {
                // The identity mapper hands the response body on as is, with a fresh FriendsModel
                // given to request as its default value.
                true -> request(LazyFriendApi.getPrenticeList(pageIndex, pageSize, status), { it }, FriendsModel())
                false -> Either.Left(NetworkException())
            }
        }

        override fun bindFriend(masterId: String): Either<Exception, Any> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.Companion.getContext())) {
                // The signature is built anew on each call and sent as the sign header.
                true -> request(LazyFriendApi.bindFriend(masterId, RequestSigner.instance.buildSignature()), { it }, Any())
                false -> Either.Left(NetworkException())
            }
        }

        override fun fetchInviteData(): Either<Exception, InviteDataModel> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.Companion.getContext())) {
                true -> request(LazyFriendApi.getInviteData(), { it }, InviteDataModel())
                false -> Either.Left(NetworkException())
            }
        }
    }

    object RepositoryHolder {

        /**
         * Kotlin lazy is synchronized by default, so concurrent first reads still create only one
         * instance.
         */
        private val lazyRepository = lazy { RepositoryImpl() }

        val repository: RepositoryImpl get() = lazyRepository.value

    }
}
