/*
 * Serializes a CommonConfig to JSON and writes it to the entity table as a single row per key. It
 * returns Right(Unit) on success and passes any thrown exception through unchanged as Left.
 */
package app.store

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.database.entity.AppEntities
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.CommonConfig

class SaveConfigUseCase : UseCase<Unit, CommonConfig>() {

    override suspend fun run(params: CommonConfig): Either<Exception, Unit> {
        return try {
            val database = CoreDatabase.getDatabase()
            val dao = database.entitiesDao()
            // The key is the runtime class's fully qualified name, not a constant, so a loader has
            // to pass exactly this string.
            val key = params::class.java.name
            // Stored under the config's class name: update an existing entry, otherwise insert a new one
            if (dao.query(key) != null) {
                // If toJson returns null, !! throws here, and the catch turns that into Left.
                dao.update(AppEntities(key, GsonHelper.toJson(params)!!))
            } else {
                val appEntities = AppEntities(key, GsonHelper.toJson(params)!!)
                dao.insert(appEntities)
            }
            Either.Right(Unit)
        } catch (error: Exception) {
            Either.Left(error)
        }
    }
}
