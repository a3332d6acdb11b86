/*
 * Mutable record for one apprentice under a master. Its two tribute getters rescale the stored raw
 * value on every read, so callers see reduced amounts.
 */
package com.cyroro.wdqcz.entity

class FirstFriend {
    /**
     * 创建时间
     */
    var createTime: Long = 0
    /**
     * 师父的id
     */
    var masterId: Int = 0
    /**
     * 用户id
     */
    var prenticeId: Int = 0
    /**
     * 用户头像
     */
    var prenticeImg: String? = null
    /**
     * 用户名
     */
    var prenticeName: String? = null
    /**
     * 用户状态
     */
    var status: Int = 0
    /**
     * 今日贡献
     */
    var todayTribute: Float = 0f
        get() {
            // The stored value is divided by 10000 on read, so 25000 reads as 2.5; the setter
            // stores its argument unscaled.
            return field / 10000f
        }
    /**
     * 贡献值
     */
    var tributeValue: Float = 0f
        get() {
            // Same scaling as todayTribute.
            return field / 10000f
        }
    /**
     * 更新时间
     */
    var updateTime: Long = 0
}
