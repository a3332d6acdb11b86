/*
 * Carries a user's profile, restriction flags, membership grade and viewing progress toward the
 * next grade, with a default value for every field.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class UserData(
    var amount: Int? = 0,
    var anonymousUser: Boolean = false,
    var isRestricted: Boolean? = false,
    var nickName: String? = null,
    var photoUrl: String? = "",
    var qQCode: String? = "",
    var showInvite: Boolean? = false,
    var userId: Int? = 0,
    var userGrade : Int? = 0, // 用户会员等级
    var nextGradeVideo : Int? = 0, // 到下一等级所需要map观看数
    var curVideoNum : Int? = 0, // 当前观看Map数
) : BaseBean()
