/*
 * Wraps one required, non-null user bean as the current user.
 */
package com.cyroro.wdqcz.entity

data class CurUserBean(
    var userBean:VideoBean.UserBean
)
