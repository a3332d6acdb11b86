/*
 * Forwards a parameter map to the account repository's check call and returns its Boolean answer
 * as the use case result.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import app.account.AccountRepository

/**
 * Boolean检测UseCase
 */
class BooleanCheckUseCase constructor(private val accountRepository: AccountRepository) :
    UseCase<Boolean, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>) = accountRepository.check(params)
}
