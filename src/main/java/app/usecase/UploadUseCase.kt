/*
 * Sends an OkHttp RequestBody, passed straight through, to the app repository's upload call and
 * returns the Resp it yields.
 */
package app.usecase

import com.mivono.data_core.interactor.UseCase
import com.cyroro.wdqcz.entity.Resp
import okhttp3.RequestBody
import app.account.AppRepository

/**
 * 上传UseCase
 */
class UploadUseCase constructor(private val serviceRepository: AppRepository) :
    UseCase<Resp, RequestBody>() {
    override suspend fun run(params: RequestBody) = serviceRepository.upload(params)
}
