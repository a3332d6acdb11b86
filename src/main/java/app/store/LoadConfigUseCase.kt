/*
 * Loads a CommonConfig from the entity table under a key the caller supplies, parsing the stored
 * JSON. SaveConfigUseCase writes under the config's class name, so that name must be passed here
 * to read it back. Missing rows, null parses and exceptions all become code 2001 errors.
 */
package app.store

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.CommonConfig
import crypto.StringDecoder

class LoadConfigUseCase(val repository: AppRepository) :
    UseCase<CommonConfig, String>() {

    override suspend fun run(params: String): Either<Exception, CommonConfig> {
        return try {
            // Goes through the repository's database() instead of the static CoreDatabase accessor
            // used by the other use cases.
            val database: CoreDatabase = repository.database()
            val dao = database.entitiesDao()
            val entities = dao.query(params)
            // Two nested elvis fallbacks: the inner one covers a null parse, the outer one a
            // missing row.
            entities?.let { appEntities ->
                GsonHelper.toEntity(
                    appEntities.entity,
                    CommonConfig::class.java
                )?.let {
                    Either.Right(it)
                } ?: Either.Left(ClientException(2001, StringDecoder.decode<String>(bytes="/1slD4tkyPw=\n", keys="lzQVbP4Jq7U=\n")))
            } ?: Either.Left(ClientException(2001, StringDecoder.decode<String>(bytes="lYZwSCCnOeA=\n", keys="9u4aOUXKTJI=\n")))
        } catch (error: Exception) {
            // Exceptions are mapped to a code 2001 error, discarding the original cause.
            Either.Left(ClientException(2001, StringDecoder.decode<String>(bytes="3XptO0qPZQI=\n", keys="qQ8GXiX6AWw=\n")))
        }
    }
}
