/*
 * Implements WithdrawApi by forwarding each call to a Retrofit proxy built from
 * ApiConfig.primaryService on first use, so all callers share one proxy.
 */
package app.withdraw

import api.ApiConfig
import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.WithdrawData
import com.cyroro.wdqcz.entity.WithdrawRecord
import retrofit2.Call

class WithdrawApiClient : WithdrawApi {
	
	override fun fetchPage(): Call<BaseEntity<WithdrawData>> = api().fetchPage()
	
	override fun fetchRecords(): Call<BaseEntity<List<WithdrawRecord>>> = api().fetchRecords()
	
	override fun submitWithdraw(sign: String, productId: Int): Call<BaseEntity<Any>> = api().submitWithdraw(sign, productId)
	
	companion object {
		val instance = WithdrawApiClient()
		
		// Kotlin's lazy synchronizes by default, so concurrent first calls still create a single
		// proxy.
		private val apiLazy = lazy { ApiConfig.primaryService.create(WithdrawApi::class.java) }
	}
	
	fun api(): WithdrawApi {
		return apiLazy.value
	}
}
