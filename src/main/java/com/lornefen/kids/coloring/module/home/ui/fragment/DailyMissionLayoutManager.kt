/*
 * Vertical list layout manager for the daily mission fragment that ties scroll state to image
 * loading and to loading more missions. Each scroll state change is ignored once the fragment
 * reports destroyed. Otherwise Glide requests pause while the list is SETTLING and resume in every
 * other state. Then, if the list is at its end, the fragment's view model is asked for more
 * missions unless it reports finished.
 */
package com.lornefen.kids.coloring.module.home.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragments.DailyMissionFragment
import app.imageload.GlideUtils
import com.lornefen.kids.coloring.base.ColorApplication

// Pauses image loading while the list settles and loads more missions once the last item is fully visible.
class DailyMissionLayoutManager(val fragment: DailyMissionFragment, context: Context?) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (fragment.destroyed){
            return
        }

        if (state == RecyclerView.SCROLL_STATE_SETTLING) {
            ColorApplication.appContext?.let {
                GlideUtils.pauseGlide(it)
            }
        } else {
            ColorApplication.appContext?.let {
                GlideUtils.resumeGlide(it)
            }
        }


        // Only completely visible rows count, so a partly shown last row does not load more; with
        // 20 items, position 19 triggers. With an empty list the threshold is -1, so the
        // NO_POSITION result (-1) also passes.
        val currentPosition = findLastCompletelyVisibleItemPosition()

        if (currentPosition >= fragment.adapter.items.size - 1) {
            val vm = fragment.viewModel
            if (!vm.isFinish) {
                vm.getMissionList(true)
            }
        }
    }


    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state)
        return scrollVerticallyBy
    }
}
