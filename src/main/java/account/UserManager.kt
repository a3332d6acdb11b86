package account

import com.cyroro.wdqcz.global.GlobalInstance

/** The app's account as the rewarded video sees it. */
class UserManager private constructor() {
    /** The balance last reported for the user. */
    var balance = ""

    fun isLoggedIn() = !GlobalInstance.getAuthorization().isNullOrEmpty()

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
