/*
 * One list entry, shown by PageItemAdapter; parcelize generates its Parcelable code, and it is
 * also Serializable.
 */
package com.cyroro.wdqcz.business.market.open

import android.os.Parcelable
import com.mivono.data_core.model.BaseBean
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MListBean(
    val id: Int,
    val image: String,
    val title: String,
    val detail: String,
    val cot: String
) : BaseBean(),
    Parcelable,Serializable {
}
