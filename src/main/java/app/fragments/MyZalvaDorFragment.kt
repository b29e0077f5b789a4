/*
 * Shows the user's picture books in a two-column staggered grid and keeps the adapter's list in
 * step with EventBus events while the view is alive. initView wires up the RecyclerView, observes
 * the view model's live data through PayloadDispatcher, and then starts loading on the IO
 * dispatcher. Each event handler finds matching entries in adapter.items by uid or drawing id,
 * changes them in place, and notifies only the affected position. Tapping an item opens the detail
 * screen and logs click analytics.
 */
package app.fragments

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.EventTracker
import app.coloring.query.PayloadDispatcher
import app.event.ColoringFinishedEvent
import app.event.ZalvaDorUnlockEvent
import event.CollectionChangedEvent
import event.ColoringDeleteEvent
import app.home.task.MyZalvaDorViewModel
import app.painting.ZalvaDorAdapter
import app.ui.base.BaseBindingFragment
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.FragmentMyZalvaDorBinding
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity
import com.lornefen.kids.coloring.widget.StaggeredGridLayoutManagerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own item-click callback, which is why ZalvaDorAdapter receives this.
 */
class MyZalvaDorFragment :
    BaseBindingFragment<FragmentMyZalvaDorBinding>(),
    (ZalvaDorEntity) -> Unit {

    private val viewModel: MyZalvaDorViewModel by viewModels()

    /**
     * Created lazily, so the adapter and its item list exist only once something first reads this
     * property.
     */
    val adapter by lazy {
        ZalvaDorAdapter(this)
    }

    override fun initView() {
        val layoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        // With no item animator, the notifyItemChanged calls below redraw cards in place instead
        // of cross-fading them.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // The fragment is the lifecycle owner, so updates arrive only while it is started and stop
        // when it is destroyed.
        viewModel.zalvaDorLiveData.observe(this, PayloadDispatcher(this))

        // load the user's pic books off the main thread
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadMyPicBooks()
        }
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionChanged(event: CollectionChangedEvent) {
        // Events can arrive after the view is torn down, and a null entity carries nothing to
        // match.
        if (!isViewAlive() || event.entity == null) {
            return
        }

        if (event.isCollected) {
            // A uid match that is already listed only has its finishedCount refreshed; the other
            // fields of the listed copy stay as they were.
            val find = adapter.items.firstOrNull {
                it.uid == event.entity!!.uid
            }
            if (find != null) {
                find.finishedCount = event.entity!!.finishedCount
                adapter.notifyItemChanged(adapter.items.indexOf(find))
            } else {
                // New collections go to the top, at position 0.
                adapter.items.add(0, event.entity!!)
                adapter.notifyItemInserted(0)
            }
        } else {
            adapter.items.firstOrNull { TextUtils.equals(event.entity!!.uid, it.uid) }?.let {
                // The index is read before removal, because indexOf would return -1 once the item
                // is gone.
                val index = adapter.items.indexOf(it)
                adapter.items.remove(it)
                adapter.notifyItemRemoved(index)

                // This only adds an empty view once the last item is removed; re-adding items does
                // not clear it here.
                showEmptyView(adapter.items)
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnlockZalvaDor(event: ZalvaDorUnlockEvent) {
        if (!isViewAlive()) {
            return
        }
        // Every entry with a matching uid is marked paid, not just the first.
        adapter.items.forEach {
            if (TextUtils.equals(event.uid, it.uid)) {
                it.hasPaid = true
                adapter.notifyItemChanged(adapter.items.indexOf(it))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coloringFinishedEvent(event: ColoringFinishedEvent) {
        if (!isViewAlive()) {
            return
        }
        adapter.items.firstOrNull {
            // Only the first book whose drawingList holds the drawing is counted, even if several
            // books share that drawing.
            it.drawingList.contains(event.drawingId)
        }?.let {
            it.finishedCount += 1
            adapter.notifyItemChanged(adapter.items.indexOf(it))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coloringDeleteEvent(event: ColoringDeleteEvent) {
        if (!isViewAlive()) {
            return
        }
        adapter.items.firstOrNull {
            it.drawingList.contains(event.drawingId)
            }
            ?.let {
                it.finishedCount -= 1
                // The count is clamped so it cannot go negative; for example, 0 becomes -1 and is
                // reset to ZERO.
                if (it.finishedCount < 0) {
                    it.finishedCount = ZERO
                }
                adapter.notifyItemChanged(adapter.items.indexOf(it))
            }
    }

    override fun invoke(entity: ZalvaDorEntity) {
        ZalvaDorDetailActivity.start(requireActivity(), entity)
        val params = mutableMapOf<String, Any>()
        // A price above 0 counts as paid and adds album_price and sku_id; with price 0, only
        // album_type "free" and the common keys are sent.
        params["album_type"] = if (entity.price > 0) "paid" else "free"
        if (entity.price > 0) {
            params["album_price"] = entity.price
            params["sku_id"] = entity.skuId
        }
        params["album_id"] = entity.uid
        params["album_name"] = entity.name
        params["pic_num"] = entity.drawingNum
        EventTracker.INSTANCE.logClick("page_me", "pos_mypicbook_item", params)
        EventTracker.INSTANCE.trackFirebase("click_mypicbook_item", emptyMap())
    }

    /**
     * Does nothing for a non-empty list; an empty list gets an inflated placeholder whose button
     * uses the shared tracked click listener.
     */
    fun showEmptyView(arrayList: MutableList<ZalvaDorEntity>) {
        if (arrayList.isEmpty()) {
            val emptyView = LayoutInflater.from(context)
                .inflate(R.layout.layout_tab_me_empty, null)
            emptyView.findViewById<ImageView>(R.id.image1)!!.setImageResource(R.drawable.empty_ic_picturebook)
            emptyView.findViewById<TextView>(R.id.title)!!.text =
                getString(R.string.empty_zalvador_tips)
            emptyView.findViewById<TextView>(R.id.start_coloring)!!
                .setOnClickListener(MeStartTrackedClickListener.INSTANCE)
            adapter.setEmptyView(emptyView)
        }
    }

    companion object {
        /**
         * Lower bound for finishedCount in coloringDeleteEvent.
         */
        const val ZERO = 0
    }

}
