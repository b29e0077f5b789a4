package animation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal list: space between neighbouring items, startSpace before the first item
 * and endSpace after the last one.
 */
class SpaceItemDecoration(
    private val space: Int,
    private val startSpace: Int,
    private val endSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) startSpace else space / 2
        outRect.right = if (position == count - 1) endSpace else space - space / 2
    }
}
