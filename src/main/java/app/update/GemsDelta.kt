package app.update

import com.lornefen.kids.coloring.module.user.UserInfo

/**
 * User info update for a gem spend: takes gems (a price, given as a positive number) off the
 * user's balance.
 */
class GemsDelta(private val gems: Int) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        userInfo.gems -= gems
    }
}
