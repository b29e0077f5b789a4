/*
 * Runs a shade purchase paid with gems. It first checks the stored gem records for an earlier
 * exchange of the same shade by this user, and only when none is found writes a negative gem
 * record and updates the user. It then records the action, logs analytics and reports back on the
 * main thread. ExchangeShadeCoroutine wraps this work as a suspend block so the dialog can launch
 * it on its own scope.
 */
package app.dialog3

import app.analytics.EventTracker
import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.GemsRecordInfo
import app.update.GemsDelta
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ActionRecorder
import app.coloring.query.QueryUtils
import app.storage.BoxStoreHolder
import user.UserManager
import app.time.TimeProvider

private suspend fun ExchangeShadeDialog.exchangeShade(userId: String) {
    val gems = shadeInfo.price
    val name = shadeInfo.resName
    val store = BoxStoreHolder.store
    // The gems are only charged if this shade has not been exchanged by the user before
    val should_exchange = store?.boxFor(GemsRecord::class.java)?.query()?.run {
        equal(GemsRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        and()
        equal(
            GemsRecordInfo.actionCodeProperty,
            "exchange_shade",
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )
        and()
        QueryUtils.findEqual(this,
            GemsRecordInfo.actionUidProperty,
            name,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )
    }.isNullOrEmpty()
    if (should_exchange) {
        val record = GemsRecord().apply {
            createTime = TimeProvider.currentTime()
            this.userId = userId
            actionUid = name
            actionCode = "exchange_shade"
            // The price is stored as a negative amount, so a price of 30 becomes -30.
            stoneAdd = -gems
            reset()
        }
        BoxStoreHolder.store?.boxFor(GemsRecord::class.java)?.put(record)
        UserManager.updateUserInfo(GemsDelta(gems))
    }
    // The action record and the events below run whether or not gems were charged, so a repeat
    // exchange still reports success.
    ActionRecorder.record(
        userId,
        "exchange_shade",
        shadeInfo.resName
    )
    EventTracker.INSTANCE.logClick(
        "page_painting",
        "pos_background_paysuccess",
        emptyMap()
    )
    EventTracker.`logPageSuccess$default`(EventTracker.INSTANCE,
        "page_background_paygem",
        "pos_background_pay", null, 4
    )
    EventTracker.INSTANCE.trackFirebase(
        "pay_background_success",
        emptyMap(),
    )
    // Callback, flag reset and dismiss run on the main thread; the flag is cleared before dismiss,
    // so an exception swallowed from dismiss cannot leave it set.
    withContext(Dispatchers.Main) {
        callback?.onResult(2, "")
        purchasing.set(false)
        try {
            dismiss()
        } catch (ignore: Exception) {
        }
    }
}

/**
 * The purchase run that ExchangeShadeDialog launches on its lifecycle scope.
 */
fun ExchangeShadeCoroutine(userId: String, dialog: ExchangeShadeDialog): suspend CoroutineScope.() -> Unit =
    { dialog.exchangeShade(userId) }
