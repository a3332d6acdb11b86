/*
 * Takes no input and returns the app repository's FakeVideoList, so the list is fetched through
 * the shared UseCase contract.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.FakeVideoList
import app.account.AppRepository

/**
 * 假视频UseCase
 */
class FakeVideoListUseCase constructor(private val serviceRepository: AppRepository) :
    UseCase<FakeVideoList, Unit>() {
    override suspend fun run(params: Unit) = serviceRepository.getFakeVideoList()
}
