/*
 * Declares the withdraw data operations and an implementation that first checks connectivity. When
 * the device is offline it returns Left(NetworkException). Otherwise it hands the matching
 * WithdrawApiClient call to BaseRepository's request with an identity transform and a default
 * value. Submission also builds a RequestSigner signature before the call.
 */
package app.withdraw

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.cyroro.wdqcz.entity.WithdrawData
import com.cyroro.wdqcz.entity.WithdrawRecord
import app.security.RequestSigner

interface WithdrawRepository : BaseRepository {
	
	fun fetchPage(): Either<Exception, WithdrawData>
	
	fun fetchRecords(): Either<Exception, List<WithdrawRecord>>
	
	fun submitWithdraw(productId: Int): Either<Exception, Any>
	
	class WithdrawRepositoryImpl : WithdrawRepository {
		
		override fun fetchPage(): Either<Exception, WithdrawData> {
			// The local function is only called in the true branch, so no call object is created
			// while offline.
			fun fetchPage() = WithdrawApiClient.instance.fetchPage()
			
			return when (NetworkHandler.isNetworkAvailable(BaseApplication.getContext())) {
				true -> request(fetchPage(), { it }, WithdrawData())
				false -> Either.Left(NetworkException())
			}
		}
		
		override fun fetchRecords(): Either<Exception, List<WithdrawRecord>> {
			fun fetchRecords() = WithdrawApiClient.instance.fetchRecords()
			
			return when (NetworkHandler.isNetworkAvailable(BaseApplication.getContext())) {
				true -> request(fetchRecords(), { it }, emptyList())
				false -> Either.Left(NetworkException())
			}
		}
		
		override fun submitWithdraw(productId: Int): Either<Exception, Any> {
			
			fun submitWithdraw() =
				WithdrawApiClient.instance.submitWithdraw(RequestSigner.instance.buildSignature(), productId)
			
			return when (NetworkHandler.isNetworkAvailable(BaseApplication.getContext())) {
				true -> request(submitWithdraw(), { it }, Any())
				false -> Either.Left(NetworkException())
			}
		}
	}
}
