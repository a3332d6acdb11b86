package app.account

import api.ApiConfig
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.entity.FakeVideoList
import com.cyroro.wdqcz.entity.Resp
import com.cyroro.wdqcz.entity.ShowRealName
import com.cyroro.wdqcz.entity.VersionCheckEntity
import com.mivono.data_core.functional.Either
import com.mivono.data_core.repository.BaseRepository
import okhttp3.RequestBody

interface AppRepository : BaseRepository {

    fun getCommonConfig(): Either<Exception, CommonConfig>

    fun getFakeVideoList(): Either<Exception, FakeVideoList>

    fun upload(body: RequestBody): Either<Exception, Resp>

    fun checkVersion(): Either<Exception, VersionCheckEntity>

    fun showRealName(params: HashMap<String, Any>): Either<Exception, ShowRealName>

    class RepositoryImpl : AppRepository {
        private val api by lazy { ApiConfig.primaryService.create(AppApi::class.java) }

        override fun getCommonConfig() = request(api.getCommonConfig(), { it }, CommonConfig())

        override fun getFakeVideoList() = request(api.getFakeVideoList(), { it }, FakeVideoList())

        override fun upload(body: RequestBody) = request(api.upload(body), { it }, Resp(null, null))

        override fun checkVersion() = request(api.checkVersion(), { it }, VersionCheckEntity())

        override fun showRealName(params: HashMap<String, Any>) =
            request(api.showRealName(params), { it }, ShowRealName(false))
    }

    object RepositoryHolder {
        private val repositoryLazy = lazy { RepositoryImpl() }
        val repository: AppRepository by repositoryLazy
    }
}
