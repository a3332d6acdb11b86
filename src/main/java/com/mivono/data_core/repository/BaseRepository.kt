/*
 * Gives repositories the shared database and a blocking way to turn a Retrofit call into an
 * Either. A result is Right only when HTTP succeeds, the body is present and its code equals
 * SUCCESS.
 */
package com.mivono.data_core.repository

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.model.BaseEntity
import retrofit2.Call
import java.io.IOException

interface BaseRepository {

    fun database(): CoreDatabase = CoreDatabase.getDatabase()

    /** Runs [call] here and now; a missing `data` becomes [default]. */
    fun <T, R> request(call: Call<BaseEntity<T>>, transform: (T) -> R, default: T): Either<Exception, R> {
        return try {
            // execute blocks this thread until the answer comes, so call this off the main thread,
            // as UseCase.run does.
            val response = call.execute()
            val body = response.body()
            when {
                !response.isSuccessful || body == null -> Either.Left(ServerException(response.message()))
                // The HTTP call worked but the server's own code reports a failure.
                body.code != SUCCESS -> Either.Left(ClientException(body.code, body.message))
                else -> Either.Right(transform(body.data ?: default))
            }
        } catch (e: IOException) {
            // IOException covers no connection, failed connects and timeouts.
            Either.Left(NetworkException(e.message))
        } catch (e: RuntimeException) {
            // This also catches exceptions thrown by transform.
            Either.Left(ServerException(e.message))
        }
    }

    companion object {
        const val SUCCESS = 200
    }
}
