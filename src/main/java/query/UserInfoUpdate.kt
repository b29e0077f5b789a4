package query

import com.lornefen.kids.coloring.module.user.UserInfo

/**
 * The change handed to UserManager.updateUserInfo when a hint spends one bulb.
 */
object UserInfoUpdate : (UserInfo) -> Unit {
    override fun invoke(info: UserInfo) {
        info.bulb -= 1
    }
}
