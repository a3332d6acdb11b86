/*
 * Turns a map of nullable strings into the non-null map that the app repository's real-name call
 * takes, then returns its ShowRealName result.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.ShowRealName
import app.account.AppRepository

/**
 * 展示实名UseCase
 */
class RealNameUseCase constructor(private val serviceRepository: AppRepository) :
    UseCase<ShowRealName, HashMap<String, String?>>() {
    /**
     * Each null value becomes an empty string and keys stay the same, so {"a": null} is sent as
     * {"a": ""}; mapValues gives a read-only Map, which is copied into a new HashMap.
     */
    override suspend fun run(params: HashMap<String, String?>) =
        serviceRepository.showRealName(HashMap(params.mapValues { it.value ?: "" }))
}
