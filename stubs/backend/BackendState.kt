// Stand-in for the app's backend server: what it keeps (users, their inviters, balances, withdrawals).
package backend

class StandInUser(val id: Int, var nickName: String = "", var photoUrl: String = "") {
    var masterId = 0
    var balance = 0L
    var videoCount = 0
    var createTime = System.currentTimeMillis()
    val withdrawals = ArrayList<Withdrawal>()
}

class Withdrawal(val productId: Int, val amount: Long, val createTime: String)

/** A withdraw product: [cash] in the balance's unit (1/10000 yuan). */
class StandInProduct(val id: Int, val cash: Long)

class BackendState {
    val users = LinkedHashMap<Int, StandInUser>()
    val products = listOf(StandInProduct(1, 3000), StandInProduct(2, 10000), StandInProduct(3, 50000))
    /** Coins one rewarded video earns. */
    var videoReward = 1000L
    /** The user the app acts as (the app's auth header names are hidden, so calls carry no user). */
    var current: StandInUser = addUser()

    fun addUser(nickName: String = "", photoUrl: String = ""): StandInUser {
        val user = StandInUser((users.keys.maxOrNull() ?: 0) + 1, nickName, photoUrl)
        users[user.id] = user
        return user
    }

    fun prentices(master: StandInUser) = users.values.filter { it.masterId == master.id }
}
