/*
 * Stores gem changes as one row per action and derives each user's total from those rows.
 * logAction appends a row stamped with the current time. sumHistory first adds a reward row when
 * the lookup finds none for the user. It then sums every row's stoneAdd for that user and writes
 * the total into the user info.
 */
package app.coloring.query

import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.GemsRecordInfo
import app.time.TimeProvider
import io.objectbox.query.QueryBuilder
import user.UserManager

object GemsDB {
    fun logAction(userId: String, stoneAdd: Int, actionCode: String, actionUid: String) {
        val record = GemsRecord().apply {
            this.createTime = TimeProvider.currentTime()
            this.userId = userId
            this.actionUid = actionUid
            this.actionCode = actionCode
            this.stoneAdd = stoneAdd
        }
        record.reset()

        BoxStoreHolder.store?.boxFor(GemsRecord::class.java)?.put(record)
    }

    // Grants the new-user reward once, then stores the user's gem total (never below zero).
    suspend fun sumHistory(userId: String, stoneAdd: Int) {
        val collect = BoxStoreHolder.store?.boxFor(GemsRecord::class.java)?.query()
            ?.apply {
                equal(GemsRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                and()
            }?.let { QueryUtils.findEqual(it, GemsRecordInfo.actionCodeProperty, "new_user_reward", QueryBuilder.StringOrder.CASE_INSENSITIVE) }

        // A null result, as with a missing store, also leads here, but logAction then writes
        // nothing.
        if (collect == null || collect.isEmpty()) {
            logAction(userId, stoneAdd, "new_user_reward", "")
        }

        var gems = BoxStoreHolder.store?.boxFor(GemsRecord::class.java)?.query()?.let {
            QueryUtils.findEqual(it, GemsRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }
        // If this lookup yields null, the stored gem count is left unchanged.
        if (gems == null) return

        // For example, rows of 50, -30 and -40 sum to -20, which is stored as 0.
        var sum = gems.sumOf { it.stoneAdd }
        if (sum < 0) sum = 0
        UserManager.updateUserInfo {
            this.gems = sum
        }
    }


}
