/*
 * Passes one string to the account repository's checkString call and returns the Boolean it
 * yields.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import app.account.AccountRepository

/**
 * String检测UseCase
 */
class StringCheckUseCase constructor(private val accountRepository: AccountRepository) :
    UseCase<Boolean, String>() {
    override suspend fun run(value: String) = accountRepository.checkString(value)
}
