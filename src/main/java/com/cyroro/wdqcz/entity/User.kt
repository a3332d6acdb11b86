/*
 * Describes a user profile that Gson reads under alternate field names and that persists itself as
 * one JSON entry in MMKV. applyToAppUser merges this object's fields into the user held by
 * GlobalInstance, and save and delete write or clear the stored entry.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.model.BaseBean
import com.mivono.data_core.share.CoreMMKV
import com.google.gson.annotations.SerializedName
import com.cyroro.wdqcz.global.GlobalInstance
import java.io.Serializable

data class User(
    @SerializedName(value = "id", alternate = ["userId"])
    var id: Int = 0,
    var nickName: String? = null,
    var mobile: String? = null,
    var photoUrl: String? = null,
    var createTime: Long = 0,
    var accessKey: String = "",
    @SerializedName(value = "wxCode", alternate = ["unionId"])
    var wxCode: String = "",
    @SerializedName(value = "anonymousUser", alternate = ["isRestricted"])
    var isRestricted: Boolean = false,//是否匿名用户
    var isAnonymous: Boolean = false, // 是否匿名登录 本地存储
) : BaseBean(), Serializable {

    /**
     * Returns the global user changed in place, or null if there is none; id and isAnonymous keep
     * their global values, and nothing is persisted here.
     */
    fun applyToAppUser(): User? {
        return GlobalInstance.getCurrentUser()?.apply {
            this.mobile = this@User.mobile
            this.photoUrl = this@User.photoUrl
            this.nickName = this@User.nickName
            this.createTime = this@User.createTime
            this.isRestricted = this@User.isRestricted
            this.wxCode = this@User.wxCode
            this.accessKey = this@User.accessKey
        }
    }

    fun save() {
        // Keyed by the class's full name, so only one user is stored and each save overwrites it.
        CoreMMKV.mmkv.encode(User::class.java.name, GsonHelper.toJson(this))
    }

    fun delete() {
        CoreMMKV.mmkv.removeValueForKey(User::class.java.name)
    }
}
