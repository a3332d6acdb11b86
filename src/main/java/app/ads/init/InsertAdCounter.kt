/*
 * Keeps interstitial ad counters and a show flag in MMKV, and queues interstitial presenters for
 * later display through shared companion state. The user count is stored under a key built from
 * the current token, so each token has its own count, while the global count and the enable flag
 * are per device. shouldShowInsertAd must run before advanceUserCount has any effect, since it
 * copies the configured skip threshold into insertSkipTimes. enqueue and flushPending share one
 * companion-level list that is drained in insertion order.
 */
package app.ads.init

import com.mivono.data_core.share.CoreMMKV
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import ads.splash.InsertAdPresenter
import java.util.concurrent.locks.ReentrantLock

/**
 * 插屏广告计数器
 *
 * 控制插屏广告的显示逻辑，单例模式。
 */
class InsertAdCounter {

    var userCount: Int
        /** 获取当前用户的观看次数 */
        get() = CoreMMKV.mmkv.decodeInt(USER_KEY_PREFIX + GlobalInstance.getToken(), 0)
        /**
         * 设置本地用户观看次数，带写入锁
         *
         * @param count 次数
         */
        set(count) {
            // The key is built before the lock is taken, so the token read at call time decides
            // which counter is written.
            val key = USER_KEY_PREFIX + GlobalInstance.getToken()
            synchronized(lock) {
                CoreMMKV.mmkv.encode(key, count)
            }
        }

    var globalCount: Int
        /** 获取本地本设备观看次数 */
        get() = CoreMMKV.mmkv.decodeInt(GLOBAL_COUNT_KEY, 0)
        /**
         * 设置本设备用户观看次数
         *
         * @param count 次数
         */
        set(count) {
            CoreMMKV.mmkv.encode(GLOBAL_COUNT_KEY, count)
        }

    var isInsertAdEnabled: Boolean
        get() = CoreMMKV.mmkv.decodeBool(SHOW_INSERT_KEY, true)
        set(enabled) {
            CoreMMKV.mmkv.encode(SHOW_INSERT_KEY, enabled)
        }

    /** 增加当前用户观看次数 */
    fun advanceUserCount() {
        val count = userCount + 1
        // Increments stop at insertSkipTimes: with a threshold of 3 and a stored 3, count 4 is
        // rejected and 3 stays. While insertSkipTimes is still 0, nothing is ever stored.
        if (count > insertSkipTimes) return
        userCount = count
    }

    /** 增加等待展示的插屏广告 */
    fun enqueue(presenter: InsertAdPresenter) {
        pendingQueue.add(presenter)
    }

    /** 清理当前用户观看次数 */
    fun resetUserCount() {
        userCount = 0
    }

    /** 清理本设备观看次数 */
    fun resetGlobalCount() {
        globalCount = 0
    }

    /**
     * 判断是否显示插屏广告
     */
    fun shouldShowInsertAd(): Boolean {
        val config = GlobalInstance.getCommonConfig() ?: return false
        // Refreshes the shared threshold used by advanceUserCount before any early return on
        // showInsertAd.
        insertSkipTimes = config.insertSkipTimes
        if (!config.showInsertAd) return false

        val count = userCount
        val showKey = isInsertAdEnabled
        val skipTimes = config.insertSkipTimes

        // Once the count reaches the threshold the stored flag is cleared, but the result ignores
        // the flag: with skip times 3 and count 3 this returns true on every call, not only the
        // first.
        if (showKey && count >= skipTimes) {
            isInsertAdEnabled = false
        }

        return count >= skipTimes
    }

    /** 自增全局计数器 */
    fun incrementGlobalCount() {
        // Reads the stored value through the getter and writes it back plus one through the
        // setter.
        globalCount++
    }

    companion object {

        /** 用户次数 key 前缀 */
        private val USER_KEY_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** 全局次数 key */
        private val GLOBAL_COUNT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** 是否显示插屏广告 key */
        @JvmField
        val SHOW_INSERT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** 配置中的插屏跳过次数 */
        @JvmField
        var insertSkipTimes = 0

        /** 单例实例 */
        @JvmField
        val instance = InsertAdCounter()

        /** 等待展示的插屏广告 */
        val pendingQueue: MutableList<InsertAdPresenter> = mutableListOf()

        /** 写锁 */
        private val lock = Any()

        private val reentrantLock = ReentrantLock()
    }

    /** 依次展示所有等待中的插屏广告 */
    fun flushPending() {
        while (pendingQueue.isNotEmpty()) {
            // Each presenter is removed before it is shown with true and its own ad. The loop
            // rechecks emptiness, so presenters added during a show are also drained.
            pendingQueue.removeFirstOrNull()?.let { presenter -> presenter.showInsertAd(true, presenter.ad) }
        }
    }
}
