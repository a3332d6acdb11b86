/*
 * Takes no input, calls the account repository's unregister and returns its result typed as Any.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import app.account.AccountRepository

/**
 * 注销UseCase
 */
class UnregisterUseCase constructor(private val accountRepository: AccountRepository) :
    UseCase<Any, Unit>() {
    override suspend fun run(params: Unit) = accountRepository.unregister()
}
