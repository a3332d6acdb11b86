/*
 * Reads a stored JSON entity by key from the database and parses it into whatever type the caller
 * asks for. Every failure, whether a missing row, a null parse result or a thrown exception, comes
 * back as a Left ClientException with code 2001 rather than propagating.
 */
package app.store

import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.repository.BaseRepository
import crypto.StringDecoder

class AppRepository : BaseRepository {

    /**
     * It is inline with a reified T so that T::class.java is available at runtime for the Gson
     * parse, and callers choose the target type at the call site.
     */
    suspend inline fun <reified T> query(key: String): Either<Exception, T> {
        return try {
            val database = database()
            val dao = database.entitiesDao()
            val entities = dao.query(key)
            if (entities == null) {
                Either.Left(ClientException(2001, StringDecoder.decode<String>(bytes="ebPnoEk6Sts=\n", keys="FtaDz2Vu/2c=\n")))
            } else {
                // A null from toEntity falls through the elvis into a separate code 2001 error.
                GsonHelper.toEntity(entities.entity, T::class.java)?.let {
                    Either.Right(it)
                } ?: Either.Left(
                    ClientException(2001, StringDecoder.decode<String>(bytes="/XlKurZIW+g=\n", keys="iAgiz9s8M50=\n"))
                )
            }
        } catch (error: Exception) {
            // Any exception is replaced by a fresh error, so the original cause is not kept.
            Either.Left(ClientException(2001, StringDecoder.decode<String>(bytes="SKY1+TWbKdY=\n", keys="HNdQmlziXqM=\n")))
        }
    }
}
