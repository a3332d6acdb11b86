/*
 * Loads the stored User whose row key equals params, turning the stored JSON back into a User with
 * GsonHelper. It returns Right(user) on success. A missing row, a parse that yields null, and any
 * thrown exception all collapse into a Left ClientException with code 2001. SaveUserUseCase stores
 * users under the User class name, so a lookup finds that row only when params is that same name.
 */
package app.store

import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.User
import crypto.StringDecoder

class LoadUserUseCase(
    val databaseProvider: AppRepository
) : UseCase<User, String>() {
    override suspend fun run(params: String): Either<Exception, User> {
        try {
            // A null row means nothing is stored under this key; it falls through to the final
            // Left.
            val value = databaseProvider.database().entitiesDao().query(params)

            if (value != null) {
                val user = GsonHelper.toEntity(value.entity, User::class.java)
                // A row that exists but cannot be parsed into a User is reported with the same
                // code as a missing row.
                return if (user == null) {
                    Either.Left(
                        ClientException(
                            2001,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                } else {
                    Either.Right(user)
                }
            }
        } catch (e: Exception) {
            // Database or parsing exceptions are replaced by a ClientException, so the original
            // cause is not passed back to the caller.
            return Either.Left(
                ClientException(
                    2001,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
        }

        return Either.Left(
            ClientException(
                2001,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
    }
}
