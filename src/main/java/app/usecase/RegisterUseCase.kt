/*
 * Takes no input and returns the AccessKey produced by the account repository's register call.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.AccessKey
import app.account.AccountRepository

/**
 * 注册UseCase
 */
class RegisterUseCase constructor(private val accountRepository: AccountRepository) :
    UseCase<AccessKey, Unit>() {
    override suspend fun run(params: Unit) = accountRepository.register()
}
