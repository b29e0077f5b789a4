/*
 * Toggles a book's collected state through CollectionDBHelper on the caller's dispatcher, then
 * switches to the main thread to refresh the detail screen's collect icon, release its
 * isRequesting guard and show a toast.
 */
package com.lornefen.kids.coloring.module.zalvador.ui

import com.blankj.utilcode.util.ToastUtils
import com.lornefen.kids.coloring.R
import app.coloring.query.CollectionDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun zalvaDorDetailClickCoroutine(bookId: String,activity: ZalvaDorDetailActivity) {
    // The returned Boolean is the new state; true picks the collect-success toast, false the
    // cancel one.
    val collectState = CollectionDBHelper.changeCollectState(bookId, activity.zalvaDorId)
    withContext(Dispatchers.Main) {
        if (activity.isActive()) {
            ZalvaDorDetailActivity.updateCollectIcon(activity, collectState)
            // Clearing isRequesting allows the next toggle. If the activity is inactive, it stays
            // set.
            activity.isRequesting.set(false)
            ToastUtils.showShort(
                if (collectState) R.string.book_collect_success
                else R.string.book_collect_cancel
            )
        }
    }
}
