/*
 * Upserts a User as JSON in entitiesDao, using the object's runtime class name as the key, so each
 * save of the same class replaces one row. Any failure is returned as Left with the original
 * exception.
 */
package app.store

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.database.entity.AppEntities
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.User

class SaveUserUseCase : UseCase<Unit, User>() {
    override suspend fun run(params: User): Either<Exception, Unit> = try {
        val dao = CoreDatabase.getDatabase().entitiesDao()
        val key = params.javaClass.name
        val queryUser = dao.query(key)
        // If toJson returns null, !! throws, and the catch below turns that into Left.
        val json = GsonHelper.toJson(params)!!

        // The query decides between insert and update, because there is no single upsert call
        // here.
        if (queryUser == null) {
            dao.insert(AppEntities(key, json))
        } else {
            dao.update(AppEntities(key, json))
        }

        Either.Right(Unit)
    } catch (e: Exception) {
        // Unlike LoadUserUseCase, the raw exception is returned unchanged rather than wrapped.
        Either.Left(e)
    }
}
