/*
 * Exposes the Android framework's phone and email Patterns as raw regex strings. Each string is
 * read once, when the object is first initialized. @JvmField makes them plain static fields for
 * Java callers, so they are read without getter calls.
 */
package app.validation

import android.util.Patterns
import crypto.StringDecoder
import kotlin.jvm.JvmField

/**
 * 常用正则表达式集合。
 */
object RegexPatterns {

    init {
        // 解码结果未被使用
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /** 手机号正则 */
    @JvmField
    val phoneReg = Patterns.PHONE.pattern()

    /** 邮箱正则 */
    @JvmField
    val emailReg = Patterns.EMAIL_ADDRESS.pattern()
}
