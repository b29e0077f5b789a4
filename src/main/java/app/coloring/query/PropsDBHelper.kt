/*
 * Keeps a per-user ledger of PropsRecord rows whose bulbAdd values add up to the user's bulb
 * balance. sumHistory first ensures that the new-user reward row exists, then writes the ledger
 * total to UserManager.
 */
package app.coloring.query

import com.lornefen.kids.coloring.db.record.PropsRecord
import com.lornefen.kids.coloring.db.record.PropsRecordInfo
import reward.RewardType
import app.storage.BoxStoreHolder
import app.time.TimeProvider
import io.objectbox.query.QueryBuilder
import user.UserManager

object PropsDBHelper {


    suspend fun sumHistory(actionCode: String, requestCode: Int) {
        val store = BoxStoreHolder.store?.boxFor(PropsRecord::class.java)
        // the new-user reward is granted only once per user
        val propsRecord = store?.run {
            val builder = this.query()
            // Both matches ignore case: userId equals actionCode, and the row's actionCode is the
            // new-user reward name.
            builder.equal(PropsRecordInfo.userIdProperty, actionCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            builder.and()
            QueryUtils.findEqual(
                builder,
                PropsRecordInfo.actionCodeProperty,
                RewardType.new_user_reward.name, QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
        }
        if (propsRecord.isNullOrEmpty()) {
            // requestCode becomes this row's bulbAdd, so the sum below counts it.
            insertProps(actionCode, RewardType.new_user_reward.name, requestCode, "")
        }
        BoxStoreHolder.store?.boxFor(PropsRecord::class.java)?.run {
            val total =
                QueryUtils.findEqual(this.query(), PropsRecordInfo.userIdProperty, actionCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    ?: return
            // Rows of +10, -3 and -15 sum to -8, which is clamped to 0.
            var tips = total.sumOf { it.bulbAdd }
            if (tips < 0) {
                tips = 0
            }
            UserManager.updateUserInfo {
                this.bulb = tips
            }
        }
    }


    /**
     * actionCode is stored as userId, user as the row's actionCode and code as actionUid.
     */
    fun insertProps(actionCode: String, user: String, bulbAdd: Int, code: String) {
        val inner = PropsRecord()
        inner.userId = actionCode
        inner.bulbAdd = bulbAdd
        inner.createTime = TimeProvider.currentTime()
        inner.actionCode = user
        inner.actionUid = code
        inner.reset()
        BoxStoreHolder.store?.boxFor(PropsRecord::class.java)?.put(inner)
    }
}
