/*
 * Retrofit declarations for the withdraw endpoints. Two GET calls return page data and a record
 * list, and a POST sends the signature in the sign header and the product id as a query parameter.
 * Every response is wrapped in BaseEntity.
 */
package app.withdraw

import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.WithdrawData
import com.cyroro.wdqcz.entity.WithdrawRecord
import crypto.StringDecoder
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WithdrawApi {
	
	@GET("cooperation/cash/page")
	fun fetchPage(): Call<BaseEntity<WithdrawData>>
	
	@GET("cooperation/cash/record")
	fun fetchRecords(): Call<BaseEntity<List<WithdrawRecord>>>
	
	@POST("cooperation/cash")
	fun submitWithdraw(
		@Header("sign") sign: String,
		@Query("productId") productId: Int
	): Call<BaseEntity<Any>>
	
	companion object {
		init {
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
		}
	}
}
