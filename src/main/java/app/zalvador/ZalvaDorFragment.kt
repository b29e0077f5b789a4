/*
 * Shows the zalvador tab: it requests the collection from the view model, observes the collection
 * and loading states, and opens the detail screen from banner clicks. Its EventBus handlers keep
 * the adapter's entities in step with coloring, collection and unlock events by changing them in
 * place and refreshing the affected category row. Each handler returns early once the view is
 * gone. Row positions add one when the adapter has a header, because the header takes the first
 * position.
 */
package app.zalvador

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.viewModels
import app.zalvador.ui.ZalvaDorBannerAdapter
import app.zalvador.ui.ZalvaDorCategoryAdapter
import app.analytics.EventTracker
import app.ui.base.BaseBindingFragment
import com.lornefen.kids.coloring.databinding.FragmentZalvaDorBinding
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorBanner
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity
import com.youth.banner.listener.OnBannerListener
import app.util.ClickBinder
import app.util.ClickUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import event.CollectionChangedEvent
import event.ColoringDeleteEvent
import app.event.ColoringFinishedEvent
import app.event.ZalvaDorUnlockEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zalvador.viewmodel.ZalvaDorViewModel

class ZalvaDorFragment : BaseBindingFragment<FragmentZalvaDorBinding>(), OnBannerListener<ZalvaDorBanner> {

    val viewModel: ZalvaDorViewModel by viewModels()
    val banners = ZalvaDorBannerAdapter(ArrayList())
    val zalvaDorAdapter = ZalvaDorCategoryAdapter()
    var showNewHomeTip = false
    var isFirstVisit = true

    override fun usesEventBus(): Boolean {
        return true
    }

    /**
     * The request starts before the observers attach; LiveData still delivers the latest value to
     * them once the fragment is active.
     */
    override fun initView() {
        viewModel.requestZalvaDorCollection()
        viewModel.collectionLiveData.observe(this, ZalvaDorFragmentObserver(this, 1))
        viewModel.loadingState.observe(this, ZalvaDorFragmentObserver(this, 0))
    }

    /**
     * Logs the banner click and opens ZalvaDorDetailActivity with the banner's dataId as the
     * zalvaDorId extra; nothing happens when the fragment has no activity.
     */
    override fun OnBannerClick(data: ZalvaDorBanner, position: Int) {
        val banner = data
        activity?.run {
            EventTracker.INSTANCE.logClick("page_zalvador", "pos_banner", emptyMap())
            val uid = banner.bannerConfigs.dataId
            Intent(this, ZalvaDorDetailActivity::class.java).apply {
                putExtra("zalvaDorId", uid)
                startActivity(this)
            }
        }
    }

    override fun initData() {
        // Retry re-runs the same collection request as initView, but only for the expected view id
        // and when ClickUtils accepts the click.
        ClickBinder.bind(binding.loadFailLayout.retryBtn) { view ->
            if (view.id == 2131362618 && ClickUtils.isValidClick()) {
                viewModel.requestZalvaDorCollection()
            }
        }
    }

    /**
     * Adds one to finishedCount on the first entity whose drawingList holds the drawing, refreshes
     * its category row and stops, so one event counts once even if several entities share the
     * drawing. Exceptions go to Crashlytics. Example: a category at data index 2 with a header
     * refreshes position 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coloringFinishedEvent(event: ColoringFinishedEvent) {
        if (!isViewAlive()) {
            return
        }
        try {
            for (data in zalvaDorAdapter.data) {
                for (result in data.list) {
                    if (result.drawingList.contains(event.drawingId)) {
                        result.finishedCount = result.finishedCount + 1
                        val index = zalvaDorAdapter.data.indexOf(data).let {
                            if (zalvaDorAdapter.hasHeaderLayout()) it + 1 else it
                        }
                        zalvaDorAdapter.notifyItemChanged(index)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Subtracts one from the first matching entity, clamped so it never drops below zero (0 stays
     * 0); unlike the finished handler it has no exception guard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coloringDeleteEvent(event: ColoringDeleteEvent) {
        if (!isViewAlive()) {
            return
        }
        for (data in zalvaDorAdapter.data) {
            for (zalvaDorEntity in data.list) {
                if (zalvaDorEntity.drawingList.contains(event.drawingId)) {
                    zalvaDorEntity.finishedCount = zalvaDorEntity.finishedCount - 1
                    if (zalvaDorEntity.finishedCount < 0) {
                        zalvaDorEntity.finishedCount = 0
                    }
                    val index = zalvaDorAdapter.data.indexOf(data).let {
                        if (zalvaDorAdapter.hasHeaderLayout()) it + 1 else it
                    }
                    zalvaDorAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * Sets hasCollected on every entity with the event's uid across all categories, without
     * refreshing any row; a null event entity throws here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionChanged(event: CollectionChangedEvent) {
        if (!isViewAlive()) {
            return
        }
        for (dataItem in zalvaDorAdapter.data) {
            for (entity in dataItem.list) {
                if (TextUtils.equals(event.entity!!.uid, entity.uid)) {
                    entity.hasCollected = event.isCollected
                }
            }
        }
    }

    /**
     * Marks each matching entity as paid; entities already paid are left alone and cause no
     * refresh, and the loop keeps going so every match is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnlockZalvaDor(event: ZalvaDorUnlockEvent) {
        if (!isViewAlive()) {
            return
        }
        for (dataItem in zalvaDorAdapter.data) {
            for (entity in dataItem.list) {
                if (TextUtils.equals(event.uid, entity.uid)) {
                    if (!entity.hasPaid) {
                        entity.hasPaid = true
                        val index = zalvaDorAdapter.data.indexOf(dataItem).let {
                            if (zalvaDorAdapter.hasHeaderLayout()) it + 1 else it
                        }
                        zalvaDorAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Logs the tab's page view on every resume, plus the new-home events when showNewHomeTip is
     * set, with show_welcome as the inverse of isFirstVisit.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.INSTANCE.logPageView("page_zalvador", emptyMap())
        EventTracker.INSTANCE.trackFirebase("show_tab_zalvador", emptyMap())
        when {
            showNewHomeTip -> {
                EventTracker.INSTANCE.logPageView("page_home_new", mapOf("show_welcome" to !isFirstVisit))
                EventTracker.INSTANCE.trackFirebase("show_home_new", emptyMap())
            }
            else -> null
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
