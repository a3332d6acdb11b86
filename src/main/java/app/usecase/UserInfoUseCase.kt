/*
 * Takes no input and returns the User produced by the account repository's getUserInfo call.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.User
import app.account.AccountRepository

/**
 * 获取用户信息UseCase
 */
class UserInfoUseCase constructor(private val accountRepository: AccountRepository) :
    UseCase<User, Unit>() {
    override suspend fun run(params: Unit) = accountRepository.getUserInfo()
}
