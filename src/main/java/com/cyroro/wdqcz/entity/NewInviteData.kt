/*
 * Invite totals plus prenticeList, with every field defaulting to zero or an empty list.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class NewInviteData(
    var amount: Int = 0,
    var friendCount: Int = 0,
    var inviteAmount: Int = 0,
    var prenticeList: List<Friends> = listOf(),
) : BaseBean()
