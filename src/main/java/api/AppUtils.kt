/*
 * Holds app-wide helpers that share no state apart from the MMKV store: a consent flag that
 * markConsented writes as true and isConsented reads back with a default of false, a
 * component-by-component numeric version comparison, a device memory summary built from
 * ActivityManager, and a launcher that opens WebActivity with a token-bearing URL. Every key,
 * separator, service name and text fragment comes from StringDecoder.decode rather than a literal.
 * No member keeps state between calls, so the methods can be called in any order.
 */
package api

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import com.mivono.base.ui.NoBindActivity
import com.mivono.data_core.share.CoreMMKV
import com.mivono.extension.launchActivity
import com.mivono.utils.ThreadUtils
import com.cyroro.wdqcz.common.component.WebActivity
import com.cyroro.wdqcz.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import crypto.StringDecoder
import kotlin.math.max

/**
 * 应用程序工具类，提供各种通用功能
 */
object AppUtils {
    // 存储标志的键名
    private val KEY_CONSENTED = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * 通过MMKV将标志位设为true
     */
    fun markConsented() {
        // Only true is ever written, and nothing in this object sets the flag back to false, so
        // once it is marked, isConsented stays true until the MMKV value is removed elsewhere.
        CoreMMKV.mmkv.encode(KEY_CONSENTED, true)
    }

    /**
     * 比较两个版本号的大小
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 返回1如果version1大于version2，返回-1如果version1小于version2或无法解析，返回0如果相等
     */
    fun compareVersions(version1: String, version2: String): Int {
        // 将版本号分割成数组
        val components1 = version1.split(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ).toTypedArray()
        // Both inputs are split with the same decoded separator, so the components line up by
        // index.
        val components2 = version2.split(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ).toTypedArray()

        // 取两个版本号分割后数组的最大长度
        val maxSize = max(components1.size, components2.size)

        // 逐个比较版本号的各个部分
        for (i in 0 until maxSize) {
            // A version with fewer components is padded with 0; for example, ["1","2"] against
            // ["1","2","0"] compares 0 with 0 at index 2 and returns 0.
            val value1: Int
            val value2: Int
            try {
                // 如果某个版本号的组成部分缺失，默认为0
                value1 = if (components1.size > i) components1[i].toInt() else 0
                value2 = if (components2.size > i) components2[i].toInt() else 0
                // 比较当前位置的数字大小
                val result = value1 - value2
                // The first index that differs decides the result, and components compare as
                // integers, not text; for example, ["1","10"] against ["1","9"] gives 10 − 9 = 1
                // at index 1 and returns 1.
                if (result > 0) {
                    return 1
                } else if (result < 0) {
                    return -1
                }
            } catch (e: NumberFormatException) {
                // 捕获数字格式异常，打印堆栈信息并上报崩溃
                e.printStackTrace()
                // The parse failure is logged and sent to Bugly together with ThreadUtils.thread
                // before the method returns.
                CrashReport.postCatchedException(e, ThreadUtils.thread)
                // A non-numeric component yields -1, the same value as "less than", so callers
                // cannot tell the two apart. Components after an earlier difference are never
                // parsed; for example, ["2","x"] against ["1","0"] returns 1.
                return -1
            }
        }
        // 如果所有部分都相等，版本号相同
        return 0
    }

    /**
     * 获取设备内存使用情况描述
     * @param context Android上下文
     * @return 返回包含总内存、已用内存和可用内存信息的字符串描述
     */
    fun describeMemory(context: Context): String {
        // 获取ActivityManager系统服务
        val obj = context.getSystemService(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // 尝试将获取的对象转换为ActivityManager
        val activityManager = obj as? ActivityManager
        // 如果获取失败，返回默认描述
        if (activityManager == null) {
            // If the service lookup does not produce an ActivityManager, a fixed decoded text is
            // returned instead of any figures.
            return StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
        // 创建内存信息对象
        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills memoryInfo in place. totalMem and availMem are byte counts, and each
        // /1024/1024 truncates to whole MiB; for example, 3,221,225,472 bytes becomes 3072.
        activityManager.getMemoryInfo(memoryInfo)
        // 计算已用内存
        val usedMemory = memoryInfo.totalMem - memoryInfo.availMem
        // 构建并返回内存使用情况描述字符串
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + memoryInfo.totalMem / 1024 / 1024 + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + usedMemory / 1024 / 1024 + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + memoryInfo.availMem / 1024 / 1024 + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * 检查标志位是否已被标记
     * @return 返回true如果标志位已被设置，返回false如果标志位未设置
     */
    val isConsented: Boolean
        get() {
            // 从MMKV中读取标志位，默认值为false
            return CoreMMKV.mmkv.decodeBool(KEY_CONSENTED, false)
        }

    /**
     * 打开网页
     * @param context NoBindActivity上下文
     */
    fun openWebPage(context: NoBindActivity) {
        // The URL is a decoded prefix, then the current token from GlobalInstance, then a decoded
        // suffix.
        val url =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + GlobalInstance.getToken() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        val bundle =
            Bundle().apply {
                // This first extra is a fixed decoded key–value pair.
                this.putString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                // This second extra carries the token URL after QueryBuilder.buildQuery has
                // processed it.
                this.putString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    QueryBuilder.buildQuery(
                        url
                    )
                )
            }
        // WebActivity is started from the given activity and receives both extras through the
        // bundle.
        launchActivity(
            context = context,
            to = WebActivity::class.java,
            bundle = bundle
        )
    }
}
