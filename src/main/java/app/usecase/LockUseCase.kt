/*
 * Hands a caller-supplied parameter map to the account repository's lock call and returns the
 * LockResult it produces.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.LockResult
import app.account.AccountRepository

/**
 * 锁定账号UseCase
 */
class LockUseCase constructor(private val accountRepository: AccountRepository) :
    UseCase<LockResult, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>) = accountRepository.lockAccount(params)
}
