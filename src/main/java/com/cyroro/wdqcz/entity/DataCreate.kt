/*
 * Builds eight fixed sample videos, each linked to its own publisher, and stores them in two
 * shared companion lists. initData appends each publisher to userList as it is built, in uid order
 * 1 to 8. It then appends all eight videos to datas twice in the same order, so datas ends with
 * sixteen entries that point at eight objects. Both lists live in the companion object, so all
 * callers share one copy, and they stay empty until initData has run.
 */
package com.cyroro.wdqcz.entity

import java.util.ArrayList

import crypto.StringDecoder

import kotlin.jvm.JvmField

class DataCreate {

    /**
     * Each call builds new beans and appends them, and nothing clears the lists first, so a second
     * call leaves sixteen users and thirty-two video entries. It returns nothing: results are read
     * through DataCreate.datas and DataCreate.userList.
     */
    fun initData() {
        val bean = VideoBean()
        // The video text and the publisher's nickName and sign all come from StringDecoder.decode
        // on two byte arrays, so what they read as depends on that decoder alone.
        bean.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bean.distance = 7.9f
        bean.isFocused = false
        bean.isLiked = true
        // The video's likeCount is its own field and is set apart from the publisher's likeCount
        // further down, for example 226823 here against 821 for userBean.
        bean.likeCount = 226823
        bean.commentCount = 3480
        bean.shareCount = 4252

        // UserBean is nested in VideoBean, and each block builds a new one, so no publisher object
        // is shared between videos.
        val userBean = VideoBean.UserBean()
        // uid runs 1 to 8 in block order and matches the position of that user in userList plus
        // one.
        userBean.uid = 1
        userBean.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean.subCount = 119323
        userBean.focusCount = 482
        userBean.fansCount = 32823
        userBean.workCount = 42
        userBean.dynamicCount = 42
        userBean.likeCount = 821
        // Adding the user before linking it keeps userList in the same order as the blocks.
        userList.add(userBean)
        // 关联
        bean.userBean = userBean

        // Each following block repeats the first one with its own numbers and its own pair of
        // objects.
        val bean2 = VideoBean()
        bean2.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bean2.distance = 19.7f
        bean2.isFocused = true
        bean2.isLiked = false
        bean2.likeCount = 1938230
        bean2.commentCount = 8923
        bean2.shareCount = 5892
        val userBean2 = VideoBean.UserBean()
        userBean2.uid = 2
        userBean2.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean2.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean2.subCount = 20323234
        userBean2.focusCount = 244
        userBean2.fansCount = 1938232
        userBean2.workCount = 123
        userBean2.dynamicCount = 123
        userBean2.likeCount = 344
        userList.add(userBean2)
        bean2.userBean = userBean2

        val bean3 = VideoBean()
        bean3.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bean3.distance = 15.9f
        bean3.isFocused = false
        bean3.isLiked = false
        bean3.likeCount = 592032
        bean3.commentCount = 9221
        bean3.shareCount = 982
        val userBean3 = VideoBean.UserBean()
        userBean3.uid = 3
        userBean3.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean3.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean3.subCount = 1039232
        userBean3.focusCount = 159
        userBean3.fansCount = 29232323
        userBean3.workCount = 171
        userBean3.dynamicCount = 173
        userBean3.likeCount = 1724
        userList.add(userBean3)
        bean3.userBean = userBean3

        val bean4 = VideoBean()
        bean4.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bean4.distance = 25.2f
        bean4.isFocused = false
        bean4.isLiked = false
        bean4.likeCount = 887232
        bean4.commentCount = 2731
        bean4.shareCount = 8924
        val userBean4 = VideoBean.UserBean()
        userBean4.uid = 4
        userBean4.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean4.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean4.subCount = 2689424
        userBean4.focusCount = 399
        userBean4.fansCount = 360829
        userBean4.workCount = 562
        userBean4.dynamicCount = 570
        userBean4.likeCount = 4310
        userList.add(userBean4)
        bean4.userBean = userBean4

        val bean5 = VideoBean()
        bean5.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bean5.distance = 9.2f
        bean5.isFocused = false
        bean5.isLiked = false
        bean5.likeCount = 8293241
        bean5.commentCount = 982
        bean5.shareCount = 8923
        val userBean5 = VideoBean.UserBean()
        userBean5.uid = 5
        userBean5.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean5.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean5.subCount = 1002342
        userBean5.focusCount = 87
        userBean5.fansCount = 520232
        userBean5.workCount = 89
        userBean5.dynamicCount = 122
        userBean5.likeCount = 9
        userList.add(userBean5)
        bean5.userBean = userBean5

        val bean6 = VideoBean()
        bean6.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bean6.distance = 16.4f
        bean6.isFocused = true
        bean6.isLiked = true
        bean6.likeCount = 2109823
        bean6.commentCount = 9723
        bean6.shareCount = 424
        val userBean6 = VideoBean.UserBean()
        userBean6.uid = 6
        userBean6.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean6.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean6.subCount = 29342320
        userBean6.focusCount = 67
        userBean6.fansCount = 7028323
        userBean6.workCount = 5133
        userBean6.dynamicCount = 5159
        userBean6.likeCount = 0
        userList.add(userBean6)
        bean6.userBean = userBean6

        val bean7 = VideoBean()
        bean7.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // bean7 has the same distance as bean6, 16.4f, so distance alone does not order these two.
        bean7.distance = 16.4f
        bean7.isFocused = false
        bean7.isLiked = false
        bean7.likeCount = 185782
        bean7.commentCount = 2452
        bean7.shareCount = 3812
        val userBean7 = VideoBean.UserBean()
        userBean7.uid = 7
        userBean7.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean7.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean7.subCount = 471932
        userBean7.focusCount = 482
        userBean7.fansCount = 371423
        userBean7.workCount = 242
        userBean7.dynamicCount = 245
        userBean7.likeCount = 839
        userList.add(userBean7)
        bean7.userBean = userBean7

        val bean8 = VideoBean()
        bean8.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bean8.distance = 8.4f
        bean8.isFocused = false
        bean8.isLiked = false
        bean8.likeCount = 1708324
        bean8.commentCount = 8372
        bean8.shareCount = 982
        val userBean8 = VideoBean.UserBean()
        userBean8.uid = 8
        userBean8.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean8.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean8.subCount = 1832342
        userBean8.focusCount = 397
        userBean8.fansCount = 1394232
        userBean8.workCount = 164
        userBean8.dynamicCount = 167
        // userBean6 and userBean8 both keep a likeCount of 0.
        userBean8.likeCount = 0
        userList.add(userBean8)
        bean8.userBean = userBean8

        // The first pass puts the eight videos at positions 0 to 7 in block order.
        datas.add(bean)
        datas.add(bean2)
        datas.add(bean3)
        datas.add(bean4)
        datas.add(bean5)
        datas.add(bean6)
        datas.add(bean7)
        datas.add(bean8)

        // The second pass appends the same eight objects, not copies, so positions i and i+8 hold
        // one object. Setting isLiked on the entry at 2 also shows at 10.
        datas.add(bean)
        datas.add(bean2)
        datas.add(bean3)
        datas.add(bean4)
        datas.add(bean5)
        datas.add(bean6)
        datas.add(bean7)
        datas.add(bean8)
    }

    companion object {
        //数据集合
        @JvmField
        var datas = ArrayList<VideoBean>()

        //发布人集合
        @JvmField
        var userList = ArrayList<VideoBean.UserBean>()
    }
}
