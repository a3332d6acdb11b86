package app.withdraw

import com.mivono.data_core.model.BaseEntity
import com.cyroro.wdqcz.entity.WithdrawData
import com.cyroro.wdqcz.entity.WithdrawRecord
import crypto.StringDecoder
import retrofit2.Call as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface WithdrawApi {
	
	@f_2("cooperation/cash/page")
	fun fetchPage(): b_2<BaseEntity<WithdrawData>>
	
	@f_2("cooperation/cash/record")
	fun fetchRecords(): b_2<BaseEntity<List<WithdrawRecord>>>
	
	@o_2("cooperation/cash")
	fun submitWithdraw(
		@i_2("sign") sign: String,
		@t_2("productId") productId: Int
	): b_2<BaseEntity<Any>>
	
	companion object {
		init {
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
		}
	}
}
