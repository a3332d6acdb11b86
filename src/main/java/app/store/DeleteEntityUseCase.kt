/*
 * Deletes the stored entity whose key is the parameter, returning Right(Unit) on success and the
 * caught exception itself as Left, with no code mapping.
 */
package app.store

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

class DeleteEntityUseCase : UseCase<Unit, String>() {

    override suspend fun run(params: String): Either<Exception, Unit> {
        return try {
            val database = CoreDatabase.getDatabase()
            database.entitiesDao().delete(params)
            Either.Right(Unit)
        } catch (error: Exception) {
            Either.Left(error)
        }
    }
}
