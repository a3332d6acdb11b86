/*
 * Submits a parameter map through the account repository's submit call and returns the result,
 * typed only as Any.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import app.account.AccountRepository

/**
 * 提交参数UseCase
 */
class MapRequestUseCase constructor(private val accountRepository: AccountRepository) :
    UseCase<Any, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>) = accountRepository.submit(params)
}
