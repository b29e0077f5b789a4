package app.coloring.query

import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.GemsRecordInfo
import time.TimeProvider
import user.UserManager

object GemsDB {
    fun logAction(userId: String, stoneAdd: Int, actionCode: String, actionUid: String) {
        val record = GemsRecord().apply {
            this.createTime = TimeProvider.now()
            this.userId = userId
            this.actionUid = actionUid
            this.actionCode = actionCode
            this.stoneAdd = stoneAdd
        }
        record.update()

        BoxStoreHolder.getBoxStore()?.boxFor(GemsRecord::class.java)?.put(record)
    }

    // Grants the new-user reward once, then stores the user's gem total (never below zero).
    suspend fun sumHistory(userId: String, stoneAdd: Int) {
        // Looks for this user's new-user reward record.
        val collect = BoxStoreHolder.getBoxStore()?.boxFor(GemsRecord::class.java)?.query()
            ?.apply {
                equal(GemsRecordInfo.userId, userId)
                and()
            }?.let { QueryHelper.findEqual(it, GemsRecordInfo.actionCode, "new_user_reward", 1) }

        // A missing store or no reward record both lead to logging the reward here.
        if (collect == null || collect.isEmpty()) {
            // The reward is tied to no specific item, so its action uid is empty.
            logAction(userId, stoneAdd, "new_user_reward", "")
        }

        var gems = BoxStoreHolder.getBoxStore()?.boxFor(GemsRecord::class.java)?.query()?.let {
            QueryHelper.findEqual(it, GemsRecordInfo.userId, userId, 1)
        }
        // Without a store the stored total is left unchanged.
        if (gems == null) return

        // Adds up all of the user's records, e.g. +10 and -15 give -5, stored as 0.
        var sum = gems.sumOf { it.stoneAdd }
        if (sum < 0) sum = 0
        UserManager.updateUserInfo {
            gems = sum
        }
    }


}
