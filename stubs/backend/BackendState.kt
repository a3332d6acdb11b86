// Stand-in for the app's backend server: what it keeps (users, their inviters, balances, withdrawals).
package backend

class StandInUser(val id: Int, var nickName: String = "", var photoUrl: String = "") {
    var masterId = 0
    var balance = 0L
    var videoCount = 0
    var createTime = System.currentTimeMillis()
    val withdrawals = ArrayList<Withdrawal>()
    /** The WeChat code the user logged in with ("" for a guest). */
    var wxCode = ""
    val accessKey = java.util.UUID.randomUUID().toString()
    var locked = false
}

class Withdrawal(val productId: Int, val amount: Long, val createTime: String)

/** A withdraw product: [cash] paid out in fen (a withdrawal's amount), for [gold] of the balance (1/10000 yuan). */
class StandInProduct(val id: Int, val cash: Long, val gold: Long)

class BackendState {
    val users = LinkedHashMap<Int, StandInUser>()
    val products = listOf(StandInProduct(1, 30, 3000), StandInProduct(2, 100, 10000), StandInProduct(3, 500, 50000))
    /** Coins one rewarded video earns. */
    var videoReward = 1000L
    /** Coins a rewarded video earns at an ad position that pays otherwise (by position). */
    val videoRewards = HashMap<Int, Long>()
    /** The user the app acts as (the app's auth header names are hidden, so calls carry no user). */
    var current: StandInUser = addUser()

    fun addUser(nickName: String = "", photoUrl: String = ""): StandInUser {
        val user = StandInUser((users.keys.maxOrNull() ?: 0) + 1, nickName, photoUrl)
        users[user.id] = user
        return user
    }

    /** The app's settings as the server hands them out (CommonConfig's fields). */
    val config = LinkedHashMap<String, Any?>(mapOf("marketReview" to false, "onlineReport" to true))
    /** The QQ group the user message hands out. */
    var qqGroup = ""
    /** The videos of the fake video screens (SimpleVideoBean's fields). */
    val fakeVideos = ArrayList<Map<String, Any?>>()
    /** The newest app version, or null when none is published. */
    var version: Map<String, Any?>? = null
    /** Files served as they are, by path (no leading '/'). */
    val files = HashMap<String, ByteArray>()

    /** Publishes a newer version whose APK (a small file made here) is served at files/app-[name].apk. */
    fun publishVersion(name: String, desc: String, force: Boolean = false) {
        val path = "files/app-$name.apk"
        files[path] = ByteArray(64 * 1024) { it.toByte() }
        version = mapOf("version" to name, "desc" to desc, "force" to force, "file" to path)
    }
    /** Answers of the device check, by device id (unknown devices pass). */
    val deviceChecks = HashMap<String, Boolean>()
    /** What was reported to user/submit, user/online and uploaded. */
    val reports = ArrayList<Map<String, String>>()
    var onlineReports = 0
    /** The access key the app holds has expired: user/info and app/config answer 401 until user/register. */
    var keyExpired = false
    val uploads = ArrayList<String>()
    /** The real-name status (ShowRealName's fields) and whether real-name uploads are accepted. */
    val realName = LinkedHashMap<String, Any?>(mapOf("isShow" to false, "isChannelMatch" to false))
    var realNameOpen = true

    /** The user a WeChat [code] logs in as: the one that used it before, else the current guest, else a new one. */
    fun login(code: String): StandInUser {
        val user = users.values.firstOrNull { it.wxCode == code }
            ?: current.takeIf { it.wxCode.isEmpty() } ?: addUser()
        user.wxCode = code
        current = user
        return user
    }

    fun prentices(master: StandInUser) = users.values.filter { it.masterId == master.id }
}
