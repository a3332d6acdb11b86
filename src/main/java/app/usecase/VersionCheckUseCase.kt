/*
 * Takes no input and returns the VersionCheckEntity produced by the app repository's checkVersion
 * call.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.VersionCheckEntity
import app.account.AppRepository

/**
 * 版本检测UseCase
 */
class VersionCheckUseCase constructor(private val serviceRepository: AppRepository) :
    UseCase<VersionCheckEntity, Unit>() {
    override suspend fun run(params: Unit) = serviceRepository.checkVersion()

}
