/*
 * Takes no input and returns the app repository's CommonConfig, so business configuration is
 * fetched through the shared UseCase contract.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.CommonConfig
import app.account.AppRepository

/**
 * 业务配置UseCase
 */
class CommonConfigUseCase constructor(private val serviceRepository: AppRepository) :
    UseCase<CommonConfig, Unit>() {
    override suspend fun run(params: Unit) = serviceRepository.getCommonConfig()

}
