/*
 * Shows paintings grouped by day in a vertical list (firstRecyclerView) above a horizontal strip
 * of dates (secondRecyclerView), and keeps the two in step. PaintWallViewModel feeds it through
 * two LiveData streams. One is a load state that picks which of the loading, failure and list
 * views is visible. The other carries pages of days plus their dates, which either replace both
 * adapters or extend them backwards. Scrolling the list fades the divider and title, switches the
 * strip's nightMode and moves the strip to the first visible day, while tapping a date scrolls the
 * list to that day. Coloring changes from the event bus patch the matching entry, and one that
 * arrives while paused waits until onResume.
 */
package app.fragments

import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.util.ClickBinder
import app.util.DayUtil
import app.time.TimeProvider
import app.event.ColoringChangedEvent
import app.home.task.PaintWallViewModel
import app.painting.DateAdapter
import app.painting.PaintingWallAdapter
import app.reward.RewardUpdateTask
import app.ui.base.BaseBindingFragment
import app.util.StringResources
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.base.ColorApplication
import com.lornefen.kids.coloring.base.LoadState
import com.lornefen.kids.coloring.databinding.FragmentDailyPicBinding
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.home.ui.fragment.DailyPicLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class DailyPicFragment : BaseBindingFragment<FragmentDailyPicBinding>(),
    Function1<ColoringEntity, Unit>, DateAdapter.DateClickListener {

    /**
     * Running sum of every dy seen by onScrolled, used as the list's scroll offset for the fades
     * below.
     */
    private var sScrollY = 0
    val viewModel: PaintWallViewModel by viewModels()
    val paintingAdapter by lazy { PaintingWallAdapter(this) }
    val sectionAdapter by lazy { DateAdapter(this) }

    override fun usesEventBus(): Boolean = true

    /**
     * isScrollingToItem is raised before scrolling so that onScrolled returns before its alignment
     * step while this scroll runs.
     */
    override fun onDateClick(date: Long) {
        isScrollingToItem = true

        val adapter = paintingAdapter
        // If no day has this date, getOrNull gives null, indexOf(null) gives -1 and the list does
        // not move.
        adapter.items.indexOf(adapter.items
            .filter { it.date == date }
            .getOrNull(0))
            .takeIf { it != -1 }
            ?.let {
                binding.firstRecyclerView.smoothScrollToPosition(it)
            }
    }

    override fun initView() {
        binding.secondRecyclerView.adapter = sectionAdapter
        binding.firstRecyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    sScrollY += dy
                    // 改变透明度
                    val offset_height = binding.contentLayout.height
                    // Example: with a contentLayout 200 px tall, an offset of 50 gives 0.25 and
                    // any offset of 200 or more gives 1, so the divider is fully shown once the
                    // header's height has been scrolled.
                    val alpha = if (sScrollY < offset_height) {
                        abs(sScrollY)/offset_height.toFloat()
                    } else {
                        1f
                    }
                    binding.dividerView.alpha = alpha
                    val adapter = sectionAdapter
                    // Below 0.5 the title fades out in purple_1 (alpha 0.2 gives 0.8). From 0.5 up
                    // it fades back in purple_11 ((0.75 - 0.5) * 2 = 0.5) and reaches 1 together
                    // with the divider. The strip is rebound only when nightMode actually flips at
                    // the 0.5 crossing, not on every scroll event.
                    if(alpha<1f){
                        if(alpha<0.5){
                            binding.titleText.alpha = (1-alpha)
                            binding.titleText.setTextColor(ResourcesCompat.getColor(resources, R.color.purple_1, null))
                            if(adapter.nightMode){
                                adapter.nightMode = false
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            binding.titleText.alpha = (alpha-0.5f)*2f
                            binding.titleText.setTextColor(ResourcesCompat.getColor(resources, R.color.purple_11, null))
                            if(adapter.nightMode.not()){
                                adapter.nightMode = true
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        binding.titleText.alpha = alpha
                        binding.titleText.setTextColor(ResourcesCompat.getColor(resources, R.color.purple_11, null))
                        if(adapter.nightMode.not()){
                            adapter.nightMode = true
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // 视图对齐
                    val linearLayoutManager = (binding.firstRecyclerView.layoutManager as LinearLayoutManager)
                    // A scroll started by onDateClick must not be overridden by re-aligning the
                    // strip.
                    if (isScrollingToItem) {
                        return
                    }
                    // Speed is dy in pixels per millisecond since the previous event, and
                    // lastScrollTime is updated before the check so each event is measured from
                    // the one before. Example: 60 px in 10 ms gives 6, above 3, so alignment is
                    // skipped during fast flings. The first event is measured from 0, so its speed
                    // is near zero and it passes.
                    val time = System.currentTimeMillis()
                    val temp = time - lastScrollTime
                    lastScrollTime = System.currentTimeMillis()
                    val speed = dy.toFloat() / temp
                    if (abs(speed) > 3f) {
                        return
                    }
                    alignFirstVisibleItem(linearLayoutManager, false)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            }
        )

        // The cast to LinearLayoutManager in onScrolled needs this manager to be one.
        binding.firstRecyclerView.layoutManager = DailyPicLayoutManager(
            this,
            ColorApplication.appContext
        )
        binding.firstRecyclerView.adapter = paintingAdapter
        // Every state first hides all three views, so at most one is shown; a state not listed
        // below leaves all three hidden.
        viewModel.stateLiveData.observe(this@DailyPicFragment,
            Observer {
                binding.loadFailBinding.root.isVisible = false
                binding.firstRecyclerView.isVisible = false
                binding.loadingBinding.root.isVisible = false
                when(it)  {
                    LoadState.StartLoading -> {
                        // The spinner appears only while no day has been shown yet.
                        if(paintingAdapter.items.isNullOrEmpty()) {
                            binding.loadingBinding.root.isVisible = true
                        }
                    }
                    LoadState.LoadingSuc -> {
                        if(paintingAdapter.items.isNullOrEmpty().not()) {
                            binding.firstRecyclerView.isVisible = true
                        }
                    }
                    // a first page without days shows the failure view (with its retry) too
                    LoadState.LoadingFail, LoadState.DataEmpty -> {
                        // When days are already shown, a failed or empty load keeps the list on
                        // screen instead of showing the failure view.
                        if(paintingAdapter.items.isNullOrEmpty().not()) {
                            binding.firstRecyclerView.isVisible = true
                        } else {
                            binding.loadFailBinding.root.isVisible = true
                        }
                    }
                    else -> {}
                }
            }
        )

        // A page with no days is ignored, leaving both lists as they are.
        viewModel.wallListLiveData.observe(this@DailyPicFragment,
            Observer { (loadMore, walls, dates) ->
                if (walls.isNotEmpty()) {
                    // A further page goes after the shown days and its dates, older ones, before
                    // the shown dates of the strip; the first page replaces both lists.
                    if (loadMore) {
                        paintingAdapter.addData(walls)
                        // a page ending more than a day before the earliest shown date gets a
                        // placeholder for each day between them
                        val firstShown = sectionAdapter.items[0].time
                        // Example: if the page's last date is the 3rd and the strip starts at the
                        // 6th, placeholders are added for the 4th and 5th. The isSameDay check
                        // stops at the 6th even when dayAfter's time of day is earlier than that
                        // date's. Adding here requires dates to be a mutable list.
                        val dayAfter = Calendar.getInstance().apply { timeInMillis = dates.last().time; add(Calendar.DAY_OF_YEAR, 1) }
                        while (dayAfter.timeInMillis < firstShown && !DayUtil.isSameDay(dayAfter.timeInMillis, firstShown)) {
                            dates.add(DateItem(viewModel.weekdayName(dayAfter.timeInMillis), dayAfter.get(Calendar.DAY_OF_MONTH), dayAfter.timeInMillis, false, false))
                            dayAfter.add(Calendar.DAY_OF_YEAR, 1)
                        }
                        // Inserting at index 0 and notifying only that range leaves the strip's
                        // existing items bound.
                        sectionAdapter.items.addAll(0, dates)
                        sectionAdapter.notifyItemRangeInserted(0, dates.size)
                    } else {
                        // The first page replaces the strip and scrolls it to its last date, the
                        // newest one.
                        sectionAdapter.setList(dates)
                        binding.secondRecyclerView.adapter = sectionAdapter
                        binding.secondRecyclerView.scrollToPosition(dates.size - 1)

                        paintingAdapter.setList(walls)
                        // the state observer, registered first, may have seen LoadingSuc before these days
                        binding.firstRecyclerView.isVisible = true
                    }
                }
            }
        )

        // Requests the first page; the retry button sends the same request.
        viewModel.loadNextPage("")

        val monthName =
            SimpleDateFormat("MMMM").format(Date(TimeProvider.currentTime()))
        val currentTimes = Date().apply {
            time = TimeProvider.currentTime()
        }
        val calendar = Calendar.getInstance()
            .apply {
                time = currentTimes
            }
        calendar.get(Calendar.YEAR)
        calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()

        // 这里的左右顺序和英文字符串有关
        val text = if (TextUtils.equals(StringResources.getString(R.string.tran_order), "")) {
            "$dayOfMonth" + "" + monthName
        } else {
            "$monthName" + "" + "$dayOfMonth"
        }
        // The text is set once here; its alpha and color change afterwards in onScrolled.
        binding.titleText.text = text
    }

    override fun initData() {
        // Retry asks for the first page again, as initView does.
        ClickBinder.bind(arrayOf<View>(binding.loadFailBinding.retryBtn)) {
            when (it.id) {
                binding.loadFailBinding.retryBtn.id -> {
                    viewModel.loadNextPage("")
                }
            }
        }
    }

    override fun invoke(entity: ColoringEntity) {
    }

    // 事件总线
    private var pendingColoringEvent: ColoringChangedEvent? = null
    /**
     * The page view is reported on every resume, then any event held while paused is applied.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.INSTANCE.logPageView("page_paintinglist", emptyMap())
        EventTracker.INSTANCE.trackFirebase("show_paintinglist", emptyMap())
        resumed = true
        pendingColoringEvent?.let { updateColoringEvent(it) }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * While paused, only the latest event is kept, so if several changes happen while away, only
     * the last one is applied. Once resumed, the first section whose dataList holds the same
     * coloringId gets the new entity, and only that section's row is rebound; the search stops at
     * that match. The pending event is cleared whether or not a match was found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateColoringEvent(event: ColoringChangedEvent) {
        if (!resumed) {
            pendingColoringEvent = event
            return
        }
        paintingAdapter.items.forEach { section ->
            section.dataList.indexOfFirst { it.coloringId == event.entity.coloringId }
                .takeIf { it != -1 }
                ?.let {
                    section.dataList[it] = event.entity
                    paintingAdapter.notifyItemChanged(paintingAdapter.items.indexOf(section))
                    pendingColoringEvent = null
                    return
                }
        }
        pendingColoringEvent = null
    }

    /**
     * Time of the previous onScrolled event, used for the speed check.
     */
    private var lastScrollTime = 0L
    /**
     * Blocks a second alignment from starting while one is in progress, unless scrollPerfect is
     * set.
     */
    private var isAligning = false
    var isScrollingToItem = false
    /**
     * Picks the day section at the top of the list and moves the strip to that section's date. If
     * either holder looked up here is not laid out yet, isAligning is reset and nothing moves. A
     * negative first visible position falls back to section 0.
     */
    fun alignFirstVisibleItem(
        linearLayoutManager: LinearLayoutManager,
        scrollPerfect: Boolean
    ) {
        if (!isAligning || scrollPerfect) {
            isAligning = true

            var index = linearLayoutManager.findFirstVisibleItemPosition()

            if (index >= 0) {
                val holder = binding.firstRecyclerView
                    .findViewHolderForAdapterPosition(index)
                    ?: return run { isAligning = false }
                // When the first visible section starts above the list's top and the next
                // section's top is visible, the next section counts as current.
                if (holder.itemView.top < 0) {
                    val nextIndex = index + 1
                    if (nextIndex < paintingAdapter.items.size) {
                        val nextHolder =
                            binding.firstRecyclerView
                                .findViewHolderForAdapterPosition(nextIndex)
                                ?: return run { isAligning = false }
                        index = if (nextHolder.itemView.top >= 0) {
                            nextIndex
                        } else {
                            0
                        }
                    }
                }
            } else {
                index = 0
            }

            if (
                index >= 0 &&
                index < paintingAdapter.items.size
            ) {
                // 根据index, 查询这个时间片段的日期
                val date = paintingAdapter.items[index].date
                // 根据日期的在sectionAdapter的items中查询index
                val targetIndex = sectionAdapter.selectByTime(date)

                // With scrollPerfect, the strip update is posted as RewardUpdateTask 50 ms later.
                // Otherwise the strip scrolls straight away, which is the path onScrolled takes.
                if (scrollPerfect) {
                    binding.root.postDelayed(
                        RewardUpdateTask(
                            this,
                            targetIndex
                        ), 50
                    )
                } else {
                    binding.secondRecyclerView.scrollToPosition(
                        targetIndex
                    )
                }
            }

            isAligning = false

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
