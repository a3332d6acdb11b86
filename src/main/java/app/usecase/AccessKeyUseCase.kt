/*
 * Passes a caller-built parameter map unchanged to the account repository's access-key call and
 * returns its AccessKey through the UseCase run hook.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.AccessKey
import app.account.AccountRepository

/**
 * 获取AccessKey UseCase
 */
class AccessKeyUseCase constructor(private val accountRepository: AccountRepository) :
    UseCase<AccessKey, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>) = accountRepository.getAccessKey(params)
}
