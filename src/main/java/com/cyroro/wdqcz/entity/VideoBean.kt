/*
 * Holds one video's content, distance and counters, plus its author as a nested UserBean. Numbers
 * start at 0 and references at null.
 */
package com.cyroro.wdqcz.entity

class VideoBean {
    var content: String? = null
    var distance = 0f
    var isFocused = false
    var isLiked = false
    var likeCount = 0
    var commentCount = 0
    var shareCount = 0
    var userBean: UserBean? = null

    class UserBean {
        var uid = 0
        var nickName: String? = null
        var sign: String? = null
        var subCount = 0
        var focusCount = 0
        var fansCount = 0
        var workCount = 0
        var dynamicCount = 0
        var likeCount = 0
    }
}
