/*
 * Vertical layout manager for the daily picture fragment that couples scroll state to image
 * loading, item alignment and paging. Like the mission manager, it pauses Glide while the list is
 * settling and resumes it in every other state. Only on IDLE does it clear the fragment's
 * isScrollingToItem flag, ask the fragment to align the first visible item, and request the next
 * page with the view model's current token.
 */
package com.lornefen.kids.coloring.module.home.ui.fragment

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragments.DailyPicFragment
import app.imageload.GlideUtils
import com.lornefen.kids.coloring.base.ColorApplication

// Pauses image loading while the list settles and requests the next page once the end is visible.
class DailyPicLayoutManager(val fragment: DailyPicFragment, context: Context?) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state)
        return scrollVerticallyBy
    }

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

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.isScrollingToItem = false
            fragment.alignFirstVisibleItem(this, true)
            // The end test uses the layout manager of the binding's firstRecyclerView, so binding
            // must be non-null whenever an idle event arrives.
            val manager = fragment.binding!!.firstRecyclerView.layoutManager as LinearLayoutManager
            // Partly visible rows count here, so with 10 painting items the next page loads as
            // soon as position 9 shows at all.
            if (manager.findLastVisibleItemPosition() >= fragment.paintingAdapter.items.size - 1) {
                val vm = fragment.viewModel
                // "end" marks that there are no further pages
                if (!TextUtils.equals(vm.nextPageToken, "end")) {
                    vm.loadNextPage(vm.nextPageToken)
                }
            }
        }
    }
}
