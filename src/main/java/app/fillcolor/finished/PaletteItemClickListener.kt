/*
 * Handles taps on the colour palette: the tapped region is made the active colour in the number
 * view, and the click is logged.
 */
package app.fillcolor.finished

import app.analytics.EventTracker
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment
import app.model.ColorRegion

class PaletteItemClickListener(
    private val fragment: FillColorFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Adapter data must hold ColorRegion items, or the cast fails.
        val planItem = adapter.data[position] as ColorRegion
        // The false flag is passed through to the number view as given.
        fragment.getNumberView().changeColorArea(planItem, false)

        EventTracker.INSTANCE.logClick("page_painting", "pos_color_panel", emptyMap())
    }
}
