/*
 * Sets up the shade (background) panel of the fill-colour screen. The shade list is loaded on the
 * caller's coroutine context, then the list, spacing and click handler are applied on the main
 * thread. A tap on an unlocked shade selects it and sets it as the background. A tap on a locked
 * one logs a page view and opens the exchange dialog that the fragment keeps.
 */
package app.fillcolor.finished

import app.analytics.EventTracker
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment
import app.model.ShadeInfo
import animation.SpaceItemDecoration
import app.dialog3.ExchangeShadeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.coloring.ShadeHelper
import com.blankj.utilcode.util.SizeUtils

suspend fun initShade(fragment: FillColorFragment) {
    // The list is built before the switch to Main, so this call does not block the UI thread.
    val allShadeInfoList = ShadeHelper.getAllShadeInfoList("")
    withContext(Dispatchers.Main) {
        // If the view died while the list was loading, nothing is attached.
        if (!fragment.isViewAlive()) return@withContext
        fragment.shadeAdapter.setList(allShadeInfoList)
        val decoration = SpaceItemDecoration(
            SizeUtils.dp2px(40f),
            SizeUtils.dp2px(16f),
            SizeUtils.dp2px(20f)
        )
        val binding = fragment.binding as FragmentFillcolorBinding
        // Each call adds one more decoration, so running this twice on the same view would double
        // the spacing.
        binding.secondRecyclerView.addItemDecoration(decoration)
        binding.secondRecyclerView.adapter = fragment.shadeAdapter
        fragment.shadeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val shadeInfo = adapter.data[position] as ShadeInfo
                EventTracker.INSTANCE.logClick(
                    "page_painting",
                    "pos_background_item",
                    mapOf<String, Any>(
                        "style_id" to shadeInfo.resName,
                        "style_state" to if (shadeInfo.paidState != 2) "unlock" else "lock"
                    )
                )
                // Only paidState 2 counts as locked; any other value is treated as usable and is
                // applied at once.
                if (shadeInfo.paidState != 2) {
                    FillColorFragment.selectShade(fragment, shadeInfo)
                    fragment.setFillBackground(shadeInfo.resName)
                    return
                }
                // Locked shade: offer the exchange dialog
                EventTracker.INSTANCE.logPageView(
                    "page_background_paygem",
                    mutableMapOf<String, Any>(
                        "gem_price" to shadeInfo.price,
                        "style_id" to shadeInfo.resName
                    )
                )
                // The dialog is built once per fragment and kept in adHelper. Later locked clicks
                // reuse that instance, handed the shade tapped last.
                if (fragment.adHelper == null) {
                    fragment.adHelper = ExchangeShadeDialog().apply {
                        this.shadeInfo = shadeInfo
                        this.callback = ColorResultCallback(fragment, shadeInfo)
                    }
                }
                val dlg = fragment.adHelper!!
                // A tap while the dialog is open is ignored, so the open dialog keeps the shade it
                // was shown with.
                if (dlg.isDialogShowing()) return
                // The shade and callback are set again before each show, so a dialog built for an
                // earlier shade acts on the one tapped now.
                dlg.shadeInfo = shadeInfo
                dlg.callback = ColorResultCallback(fragment, shadeInfo)
                dlg.show(fragment.parentFragmentManager, "")
            }
        })
    }
}

/** The shade panel set-up as FillColorFragment starts it. */
suspend fun InitShadeSuspend(fragment: FillColorFragment) = initShade(fragment)
