/*
 * Shows one data set's header and a paged list of its books, driven by ZalvaDorListViewModel.
 * initViews reads the data set from the intent, fills the header, asks for the first page, then
 * wires the LiveData observers and the scroll listener through ZalvaDorListCallback. onPostCreate
 * binds the back and retry buttons. EventBus subscribers patch the adapter's items in place when a
 * collection state changes or a drawing is finished, and item clicks open the detail screen.
 */
package com.lornefen.kids.coloring.module.zalvador.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.zalvador.ui.ZalvaDorListDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.zalvador.ImageStateUpdater
import app.zalvador.LoadedImageSetter
import app.zalvador.LoadingStateSetter
import app.zalvador.ZalvaDorImageRequest
import app.zalvador.ZalvaDorListCallback
import app.util.ClickBinder
import app.util.ClickUtils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityZalvadorListBinding
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet
import com.noober.background.drawable.DrawableCreator
import event.CollectionChangedEvent
import app.event.ColoringFinishedEvent
import app.imageload.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.base.DimenUtils
import zalvador.viewmodel.ZalvaDorListViewModel

class ZalvaDorListActivity : BaseActivity<ActivityZalvadorListBinding>() {

    val viewModel by viewModels<ZalvaDorListViewModel>()
    /**
     * Set only from the intent in initViews; the retry button and ZalvaDorGridLayoutManager both
     * read its dataSetCode, so it must be set before either can fire.
     */
    lateinit var zalvaDorDataSet: ZalvaDorDataSet

    override fun initViews(savedInstanceState: Bundle?) {
        intent.run {
            // The key must hold a ZalvaDorDataSet; a missing or null extra leaves zalvaDorDataSet
            // unset, and the rest of the screen depends on it.
            val extra = if (hasExtra("zalvaDorDataSet")) getParcelableExtra<ZalvaDorDataSet>("zalvaDorDataSet") else null
            if (extra != null) {
                zalvaDorDataSet = extra
            } else {
                // The return is required: zalvaDorDataSet is lateinit, so the code below would
                // throw UninitializedPropertyAccessException if it ran after finish().
                finish(); return
            }
        }

        zalvaDorDataSet.run {
            if (!TextUtils.isEmpty(icon)) {
                // The header image loads only when icon is non-empty; otherwise starImg keeps its
                // inflated content.
                ImageLoader.loadImgIntoTarget(
                    binding.starImg,
                    ZalvaDorImageRequest(this),
                    ImageStateUpdater(this@ZalvaDorListActivity),
                    LoadingStateSetter(this@ZalvaDorListActivity),
                    LoadedImageSetter(this@ZalvaDorListActivity)
                )
            }

            val cornerDim = DimenUtils.getDimen(R.dimen.dimen10).toFloat()
            val backgroundDrawable =
                DrawableCreator.Builder().setCornersRadius(cornerDim, cornerDim, 0f, 0f)
                    .apply {
                        try {
                            // Color.parseColor throws on a null, malformed or unknown color
                            // string, and any such failure falls back to primaryColor.
                            setSolidColor(Color.parseColor(config.bgColor))
                        } catch (e: Exception) {
                            setSolidColor(ContextCompat.getColor(this@ZalvaDorListActivity, R.color.primaryColor))
                        }
                    }.build()
            binding.body.background = backgroundDrawable

            binding.vpTvName.text = title
            binding.vpTvTag.text = title
            binding.vpTvTag1.text = description
        }

        // The first page is requested before the observers attach; LiveData still hands the latest
        // value to each observer once this lifecycle is active.
        viewModel.requestZalvaDorList(zalvaDorDataSet.dataSetCode, "")
        // The integer passed to each ZalvaDorListCallback matches what it is attached to: 1 for
        // the state LiveData, 2 for the list LiveData, 0 for scroll changes.
        viewModel.stateLiveData.observe(this, ZalvaDorListCallback(this, 1))
        viewModel.zalvaDorLiveData.observe(this, ZalvaDorListCallback(this, 2))
        binding.vpScrollDetail.setOnScrollChangeListener(ZalvaDorListCallback(this, 0))
    }

    override fun onPostCreate() {
        (arrayOf<View>(binding.backBut, binding.vError.retryBtn)).run {
            ClickBinder.bind(this) {
                when (it.id) {
                    R.id.back_but -> finish()

                    // Retry calls loadNextPage, the same call ZalvaDorGridLayoutManager makes near
                    // the list end, rather than the first-page request.
                    R.id.retry_btn_033a -> {
                        if (ClickUtils.isValidClick()) {
                            viewModel.loadNextPage(zalvaDorDataSet.dataSetCode)
                        }
                    }
                }
            }
        }
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionChanged(event: CollectionChangedEvent) {
        // Events that arrive while the activity is not active are dropped, not queued.
        if (isActive()) {
            (binding.vpRecyclerPage.adapter as? ZalvaDorListDelegate)?.let {
                // Every item with a matching uid is updated, so duplicates all change together.
                for (bookEntity in it.data) {
                    // The !! throws if the event has no zalvaDor. TextUtils.equals treats two null
                    // uids as equal.
                    if (TextUtils.equals(event.entity!!.uid, bookEntity.uid)) {
                        bookEntity.hasCollected = event.isCollected
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coloringFinishedEvent(event: ColoringFinishedEvent) {
        if (isActive()) {
            (binding.vpRecyclerPage.adapter as? ZalvaDorListDelegate)?.let {
                for (bookEntity in it.data) {
                    // With three books where only one lists the finished drawing, that one's
                    // finishedCount rises by one, yet notifyItemChanged runs for all three rows.
                    if (bookEntity.drawingList.contains(event.drawingId)) {
                        ++bookEntity.finishedCount
                    }

                    it.notifyItemChanged(it.data.indexOf(bookEntity))
                }
            }
        }
    }

    /**
     * Opens the detail screen for the tapped row; taps from any other adapter type are ignored.
     */
    inner class ItemClickListener : OnItemClickListener {

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (adapter is ZalvaDorListDelegate) {
                val item = adapter.data[position]
                ZalvaDorDetailActivity.start(this@ZalvaDorListActivity, item)
            }
        }

    }
}
