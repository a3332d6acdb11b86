/*
 * Mutable comment state: author, text, like count and liked flag.
 */
package com.cyroro.wdqcz.entity

class CommentBean {
    var userBean: VideoBean.UserBean? = null
    //评论内容
    var content: String? = null
        get() = field ?: ""
    var likeCount = 0
    //是否点赞过
    var isLiked = false
}
