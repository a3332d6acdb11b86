// Stand-in for the app's backend server: one handler per path of the app's API interfaces.
package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Routes {
    fun register(server: BackendStandIn) = with(server) {
        // app.user.UserApi
        route("GET", "user/message") {
            val user = state.current
            mapOf("userData" to mapOf("amount" to user.balance, "nickName" to user.nickName, "photoUrl" to user.photoUrl,
                "userId" to user.id, "curVideoNum" to user.videoCount, "showInvite" to true, "qQCode" to state.qqGroup,
                "anonymousUser" to user.wxCode.isEmpty()))
        }
        route("GET", "invite/shareUrl") {
            val user = state.current
            mapOf("url" to "${it.headers["Host"]?.let { host -> "http://$host" } ?: ""}/invite?masterId=${user.id}",
                "userId" to user.id.toString(), "nickName" to user.nickName, "userHeadImg" to user.photoUrl)
        }
        // app.domain.FriendApi
        route("GET", "friend/myPrenticeList") {
            val index = (it.query["pageIndex"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val size = (it.query["pageSize"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
            val all = state.prentices(state.current)
            mapOf("apprenCount" to all.size, "friendList" to all.drop((index - 1) * size).take(size).map { p ->
                mapOf("masterId" to p.masterId, "prenticeId" to p.id, "prenticeName" to p.nickName,
                    "prenticeImg" to p.photoUrl, "createTime" to p.createTime)
            })
        }
        route("GET", "friend/bound") {
            // the sign is RSA under the app's hidden key, which the server can't read here: it must be sent
            if ("Sign" !in it.headers) throw StandInError(401, "unsigned")
            val user = state.current
            val master = it.query["masterId"]?.trim()?.toIntOrNull()?.let { id -> state.users[id] }
            when {
                master == null || master === user -> throw StandInError(400, "unknown inviter")
                user.masterId != 0 -> throw StandInError(400, "already bound")
                else -> user.masterId = master.id
            }
            null
        }
        route("GET", "cooperation/data") {
            val user = state.current
            val master = state.users[user.masterId]
            mapOf("friendCount" to state.prentices(user).size, "invited" to (master != null),
                "masterNick" to master?.nickName, "masterImage" to master?.photoUrl)
        }
        // app.withdraw.WithdrawApi
        route("GET", "cooperation/cash/page") {
            mapOf("amount" to state.current.balance,
                "itemList" to state.products.map { p -> mapOf("id" to p.id, "cash" to p.cash, "gold" to p.gold) })
        }
        route("GET", "cooperation/cash/record") {
            state.current.withdrawals.reversed().map { w -> mapOf("amount" to w.amount, "createTime" to w.createTime) }
        }
        route("POST", "cooperation/cash") {
            // the app signs with RequestSigner; its key is hidden, so the header is checked as it comes, not decrypted
            if (it.headers.keys.none { k -> k.equals("sign", true) }) throw StandInError(401, "unsigned")
            val user = state.current
            val product = state.products.firstOrNull { p -> p.id == it.query["productId"]?.toIntOrNull() }
                ?: throw StandInError(400, "unknown product")
            if (product.gold > user.balance) throw StandInError(400, "balance too low")
            user.balance -= product.gold
            // The withdrawal is only recorded, with the product's cash as its amount; nothing is
            // paid out, as a real cash-out would be.
            user.withdrawals += Withdrawal(product.id, product.cash,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
            null
        }
        // ad.reward.AdRewardApi
        route("GET", "look/ad/video") {
            val position = it.query["position"]?.toIntOrNull() ?: throw StandInError(400, "no position")
            val reward = state.videoRewards[position] ?: state.videoReward
            val user = state.current
            user.videoCount++
            user.balance += reward
            mapOf("gold" to reward, "reward" to reward)
        }
        // app.account.AccountApi
        route("POST", "user/register") { state.keyExpired = false; mapOf("accessKey" to state.current.accessKey) }
        route("GET", "user/accessKey") {
            val code = it.query["code"]?.takeIf { c -> c.isNotEmpty() } ?: throw StandInError(400, "no code")
            mapOf("accessKey" to state.login(code).accessKey)
        }
        route("GET", "user/info") {
            if (state.keyExpired) throw StandInError(401, "token expired")
            val user = state.current
            mapOf("id" to user.id, "nickName" to user.nickName, "photoUrl" to user.photoUrl, "createTime" to user.createTime,
                "accessKey" to user.accessKey, "wxCode" to user.wxCode, "anonymousUser" to user.wxCode.isEmpty())
        }
        route("GET", "user/check") { state.deviceChecks[it.query["deviceId"]] ?: true }
        route("GET", "user/checkString") { !it.query["value"].isNullOrBlank() }
        route("POST", "user/lock") { state.current.locked = true; emptyMap<String, Any>() }
        route("POST", "user/submit") { state.reports += it.query; null }
        route("POST", "user/unregister") {
            if (state.users[state.current.id] !== state.current) throw StandInError(401, "unknown user")
            state.users.remove(state.current.id)
            state.current = state.addUser()
            null
        }
        route("POST", "user/online") { state.onlineReports++; null }
        // app.account.AppApi
        route("GET", "app/config") { if (state.keyExpired) throw StandInError(401, "token expired"); state.config }
        route("GET", "video/fake") { mapOf("list" to state.fakeVideos) }
        route("GET", "app/version") { req -> state.version?.let { it + ("downloadUrl" to "http://${req.headers["Host"]}/${it["file"]}") } }
        // real-name: the status follows state.realName; the form is a JSON object, accepted while state.realNameOpen
        route("POST", "upload") {
            // Any JSON object body passes while realNameOpen is set; no identity in it is checked,
            // as a real real-name check would.
            val ok = state.realNameOpen && runCatching { com.google.gson.JsonParser.parseString(it.body).isJsonObject }.getOrDefault(false)
            if (ok) { state.uploads += it.body; state.realName["isShow"] = false }
            mapOf("message" to if (ok) "verified" else "refused", "success" to ok)
        }
        route("GET", "realName/show") { state.realName }
        // market: the fake videos' file (give state.fakeVideos "url" to "<base>video/file")
        route("GET", "video/file") { video }
    }

    /** A five-second MP4 with no tracks: its ftyp box and a movie header (timescale 1000, duration 5000). */
    private val video: ByteArray by lazy {
        val out = java.nio.ByteBuffer.allocate(24 + 116)
        out.putInt(24).put("ftypisom".toByteArray()).putInt(0).put("isommp41".toByteArray())
        out.putInt(116).put("moov".toByteArray()).putInt(108).put("mvhd".toByteArray())
        out.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(5000).putInt(0x00010000).putShort(0x0100)
        out.position(out.position() + 10)
        intArrayOf(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000).forEach { out.putInt(it) }
        out.position(out.position() + 24)
        out.putInt(1)
        out.array()
    }
}
