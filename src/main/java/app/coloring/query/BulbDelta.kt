package app.coloring.query

import com.lornefen.kids.coloring.module.user.UserInfo

/**
 * User info update for bulbs gained: adds bulbs to the user's bulb count.
 */
class BulbDelta(private val bulbs: Int) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        userInfo.bulb += bulbs
    }
}
