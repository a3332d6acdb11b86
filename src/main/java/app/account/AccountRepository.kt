package app.account

import api.ApiConfig
import com.cyroro.wdqcz.entity.AccessKey
import com.cyroro.wdqcz.entity.LockResult
import com.cyroro.wdqcz.entity.User
import com.mivono.data_core.functional.Either
import com.mivono.data_core.repository.BaseRepository

interface AccountRepository : BaseRepository {

    fun getAccessKey(params: HashMap<String, Any>): Either<Exception, AccessKey>

    fun check(params: HashMap<String, Any>): Either<Exception, Boolean>

    fun lockAccount(params: HashMap<String, Any>): Either<Exception, LockResult>

    fun submit(params: HashMap<String, Any>): Either<Exception, Any>

    fun register(): Either<Exception, AccessKey>

    fun checkString(value: String): Either<Exception, Boolean>

    fun unregister(): Either<Exception, Any>

    fun getUserInfo(): Either<Exception, User>

    class RepositoryImpl : AccountRepository {
        private val api by lazy { ApiConfig.primaryService.create(AccountApi::class.java) }

        override fun getAccessKey(params: HashMap<String, Any>) = request(api.getAccessKey(params), { it }, AccessKey())

        override fun check(params: HashMap<String, Any>) = request(api.check(params), { it }, false)

        override fun lockAccount(params: HashMap<String, Any>) = request(api.lockAccount(params), { it }, LockResult())

        override fun submit(params: HashMap<String, Any>) = request(api.submit(params), { it }, Any())

        override fun register() = request(api.register(), { it }, AccessKey())

        override fun checkString(value: String) = request(api.checkString(value), { it }, false)

        override fun unregister() = request(api.unregister(), { it }, Any())

        override fun getUserInfo() = request(api.getUserInfo(), { it }, User())
    }

    object AccountRepositoryHolder {
        private val repositoryLazy = lazy { RepositoryImpl() }
        val repository: AccountRepository by repositoryLazy
    }
}
