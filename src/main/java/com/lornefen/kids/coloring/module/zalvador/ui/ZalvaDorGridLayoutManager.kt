/*
 * Lays out the list screen as a two-column grid, pausing Glide while a fling settles and resuming
 * it on any other scroll state. It also requests the next page whenever a scroll-state change
 * leaves the last fully visible item within three of the end.
 */
package com.lornefen.kids.coloring.module.zalvador.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalvador.ui.ZalvaDorListDelegate
import app.imageload.GlideUtils
import com.lornefen.kids.coloring.base.ColorApplication

class ZalvaDorGridLayoutManager(
    private val activity: ZalvaDorListActivity,
    private val adapter: ZalvaDorListDelegate
) : GridLayoutManager(activity, 2) {

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (activity.isDestroyed) return
        if (state == RecyclerView.SCROLL_STATE_SETTLING) {
            ColorApplication.appContext?.let {
                GlideUtils.pauseGlide(it)
            }
        } else {
            ColorApplication.appContext?.let {
                GlideUtils.resumeGlide(it)
            }
        }

        // With 20 items, position 17 or later triggers loading; -1 (nothing fully visible)
        // triggers only when the list holds at most 2 items.
        findLastCompletelyVisibleItemPosition().takeIf {
            it >= adapter.data.size - 3
        }?.run {
            activity.viewModel.loadNextPage(activity.zalvaDorDataSet.dataSetCode)
        }
    }

}
