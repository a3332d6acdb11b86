/*
 * Holds an apprentice count, the valid-friend condition text and a nullable list of FirstFriend
 * entries.
 */
package com.cyroro.wdqcz.entity

import java.util.ArrayList

data class FriendsModel(
    var apprenCount: Int =0,
    var validFriendCondition: String? =null,
    var friendList: ArrayList<FirstFriend>? =null
)
