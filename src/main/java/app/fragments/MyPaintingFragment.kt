/*
 * Shows the user's saved colorings in a two-column staggered grid and lets them reopen, restart or
 * delete one. initView wires the list and its adapter, asks the view model for paintings and sends
 * its results through PayloadDispatcher. Tapping an item's gif opens WorkDialogFragment, whose
 * callback chooses restart, delete or open. Deletions run on the IO dispatcher, then edit
 * adapter.data on the main thread and post ColoringDeleteEvent. updateColoringEvent receives
 * changed colorings through EventBus and moves them to the top, and showEmptyView installs an
 * empty layout once the list is empty.
 */
package app.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.EventTracker
import app.coloring.delete
import app.coloring.progressPercent
import app.coloring.query.PayloadDispatcher
import dialogs.RestartDialogFragment
import dialogs.WorkDialogFragment
import app.event.ColoringChangedEvent
import event.ColoringDeleteEvent
import app.home.task.MyPaintingViewModel
import app.painting.PaintingAdapter
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.FragmentMyPaintingBinding
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorActivity
import com.lornefen.kids.coloring.widget.StaggeredGridLayoutManagerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPaintingFragment : BaseBindingFragment<FragmentMyPaintingBinding>(),
    OnItemChildClickListener {
    private val viewModel: MyPaintingViewModel by viewModels()
    /**
     * Built on the first read of adapter and then kept, so every later read returns the same
     * instance for this fragment object.
     */
    private val adapterLazy = lazy { PaintingAdapter() }
    val adapter: PaintingAdapter
        get() = adapterLazy.value


    override fun initView() {
        // Two columns stacked vertically.
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
        // With no item animator, the removals and inserts made below redraw the grid without
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        // Clicks on children with these ids reach onItemChildClick, but only the gif id is handled
        // there.
        adapter.addChildClickViewIds(R.id.tv_start, R.id.gif)
        adapter.setOnItemChildClickListener(this)
        binding.recyclerView.addOnScrollListener(ScrollStateListener(this))
        viewModel.getPainting("")
        // The fragment itself is the lifecycle owner here, so observation follows the fragment's
        // lifecycle rather than its view's.
        viewModel.resultLiveData.observe(this, PayloadDispatcher(this))
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A click on tv_start matches no branch and does nothing here.
        when (view.id) {
            R.id.gif -> {
                // The entity is captured by the dialog callbacks below, which later look it up
                // again in adapter.data with indexOf and remove.
                val entity = adapter.data[position] as ColoringEntity
                val workDialog =
                    WorkDialogFragment().apply {
                        this.coloring = entity
                        callback = object : BaseDialogFragment.ResultCallback {
                            override fun onResult(requestCode: Int, data: String) {
                                // Code 0 asks for confirmation with restarting set, deletes and
                                // then opens the painting. Code 1 only deletes. Code 2 opens the
                                // painting without deleting.
                                when (requestCode) {
                                    0 -> {
                                        RestartDialogFragment().apply {
                                            // Unlike the delete-only branch, this dialog is
                                            // flagged as restarting.
                                            restarting = true
                                            callback = object : BaseDialogFragment.ResultCallback {
                                                override fun onResult(
                                                    requestCode: Int,
                                                    data: String
                                                ) {
                                                    if (requestCode == 1) {//确定
                                                        this@MyPaintingFragment.lifecycleScope.launch(Dispatchers.IO) {
                                                            // The block passed to delete starts
                                                            // FillColorActivity with the "mywork" source; if the
                                                            // fragment has no activity by then, the launch is
                                                            // skipped.
                                                            entity.delete {
                                                                this@MyPaintingFragment.activity?.let {
                                                                    FillColorActivity.start(
                                                                        it,
                                                                        entity,
                                                                        "mywork"
                                                                    )
                                                                }
                                                            }
                                                            // adapter.data and the notify calls are touched only
                                                            // on the main thread. The index is read before
                                                            // removal, so notifyItemRemoved gets the position
                                                            // the item had.
                                                            withContext(Dispatchers.Main) {
                                                                val indexOf = adapter.data.indexOf(entity)
                                                                adapter.data.remove(entity)
                                                                adapter.notifyItemRemoved(indexOf)
                                                                //防止列表完全移除安后不回调显示空页面
                                                                showEmptyView(adapter.data.size)
                                                            }
                                                            // Runs on the IO coroutine only after the
                                                            // main-thread block above returns, because
                                                            // withContext suspends until it finishes.
                                                            EventBus.getDefault().post(ColoringDeleteEvent(entity.coloringId))
                                                        }
                                                    }
                                                }
                                            }
                                        }.apply {
                                            // This return leaves the enclosing onResult, because
                                            // apply is inline, so the dialog is not shown once the
                                            // fragment is detached.
                                            if (!this@MyPaintingFragment.isAdded)
                                                return
                                            show(this@MyPaintingFragment.parentFragmentManager, "")
                                        }
                                    }

                                    1 -> {
                                        RestartDialogFragment().apply {
                                            callback = object : BaseDialogFragment.ResultCallback {
                                                override fun onResult(
                                                    requestCode: Int,
                                                    data: String
                                                ) {
                                                    if (requestCode == 1) {//确定
                                                        this@MyPaintingFragment.lifecycleScope.launch(Dispatchers.IO) {
                                                            // Passing null gives delete no follow-up block, so
                                                            // nothing is opened afterwards.
                                                            entity.delete(null)
                                                            withContext(Dispatchers.Main) {
                                                                val indexOf = adapter.data.indexOf(entity)
                                                                adapter.notifyItemRemoved(indexOf)
                                                                adapter.data.remove(entity)
                                                                //防止列表完全移除安后不回调显示空页面
                                                                showEmptyView(adapter.data.size)
                                                            }
                                                            EventBus.getDefault().post(ColoringDeleteEvent(entity.coloringId))
                                                        }
                                                    }
                                                }
                                            }
                                        }.apply {
                                            if (!this@MyPaintingFragment.isAdded)
                                                return
                                            show(this@MyPaintingFragment.parentFragmentManager, "")
                                        }
                                    }

                                    2 -> {
                                        // Returns from onResult without opening anything when the
                                        // fragment has no activity.
                                        val activity = this@MyPaintingFragment.activity ?: return
                                        FillColorActivity.start(
                                            activity,
                                            entity,
                                            "mywork"
                                        )
                                    }
                                }
                            }
                        }
                    }
                // Only showing the dialog depends on isAdded. The analytics below are logged on
                // every gif click.
                if (isAdded)
                    workDialog.show(parentFragmentManager, "")
                // Example: progressPercent 100 or more gives "finished", 37 gives "doing", and 0
                // or no colorRecord at all gives "undo".
                val colorRecord = entity.colorRecord
                val paintState = if (colorRecord != null) {
                    if (colorRecord.progressPercent >= 100) {
                        "finished"
                    } else {
                        if (colorRecord.progressPercent > 0) {
                            "doing"
                        } else {
                            "undo"
                        }
                    }
                } else {
                    "undo"
                }
                val paintMap = mapOf(
                    "paint_state" to paintState,
                    "paint_id" to entity.coloringId
                )
                // Logs the click with the page and position names, plus the state and id worked
                // out above.
                EventTracker.INSTANCE.logClick(
                    "page_me",
                    "pos_mypainting_item",
                    paintMap
                )
                // A separate event under its own name, sent with no parameters.
                EventTracker.INSTANCE.trackFirebase(
                    "click_mypainting_item",
                    emptyMap()
                )
            }
        }
    }

    /**
     * Delivered on the main thread, so adapter.data can be edited directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateColoringEvent(event: ColoringChangedEvent) {
        // Matches by coloringId, so the incoming entity replaces a listed one with the same id
        // even when the two are different objects.
        val oldIndex = adapter.data.indexOfFirst {
            it.coloringId == event.entity.coloringId
        }
        if (oldIndex != -1) {
            // Example: if the id sits at index 3, it is removed there, the new entity is put at
            // index 0 and the whole list is redrawn. An id that is not yet listed is only inserted
            // at the top.
            adapter.data.removeAt(oldIndex)
            adapter.addData(0, event.entity)
            adapter.notifyDataSetChanged()
        } else {
            adapter.addData(0, event.entity)
        }
    }

    /**
     * Returning true opts this fragment into the base class's EventBus handling, and
     * updateColoringEvent needs that registration to receive events.
     */
    override fun usesEventBus(): Boolean {
        return true
    }

    @SuppressLint("InflateParams")
    fun showEmptyView(size: Int) {
        if (size == 0) {
            // Inflated with no parent, which the SuppressLint above acknowledges, and handed to
            // the adapter as its empty view.
            val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_recommend_header, null)
            // The !! assumes the inflated layout contains a TextView with id tv_start; its click
            // goes to MeStartClickListener.INSTANCE.
            emptyView.findViewById<TextView>(R.id.tv_start)!!
                .setOnClickListener(MeStartClickListener.INSTANCE)
            adapter.setEmptyView(emptyView)
        }
    }
}
