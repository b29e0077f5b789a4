/*
 * Opens the coloring screen for one picture, given either as a passed entity or as an id looked up
 * in the ObjectBox store. A coroutine on the IO dispatcher fetches the entity and its saved record
 * through findRecord, then switches to the main thread, where applyColoringData stores the entity
 * in the shared FillColorViewModel and navigateToFill picks the graph's start screen. Background
 * music in MusicViewModel is paused and resumed as the lifecycle and window focus change, and
 * finish releases the coloring resources.
 */
package com.lornefen.kids.coloring.module.fillcolor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.common.navigation.MainHostFragment
import com.lornefen.kids.coloring.databinding.ActivityFillcolorBinding
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityEntityInfo
import app.fillcolor.coroutine.FillColorViewModel
import app.fillcolor.coroutine.MusicViewModel
import app.analytics.EventTracker
import app.storage.BoxStoreHolder
import app.coloring.query.RecordFinderKt as RecordStore
import app.coloring.query.RecordFinderKt.findRecord
import kotlinx.coroutines.Dispatchers
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FillColorActivity : BaseActivity<ActivityFillcolorBinding>() {
    private val colorViewModel: FillColorViewModel by viewModels()
    private val timerViewModel: MusicViewModel by viewModels()
    private var fromType: String = ""

    override fun initViews(savedInstanceState: Bundle?) {
        val coloringEntity =
            intent.getParcelableExtra<ColoringEntity>("coloringEntity")
        val coloringId = intent.getStringExtra("coloringId")
        // A missing extra becomes an empty string.
        fromType = intent.getStringExtra("fromType") ?: ""

        // With neither an entity nor a non-empty id, the screen closes at once, so the code below
        // can rely on one of them being present.
        if (coloringEntity == null && TextUtils.isEmpty(coloringId)) {
            finish()
            return
        }
        if (fromType.isNotEmpty()) {
            // When no entity was passed, the check above guarantees coloringId is non-null, so the
            // forced unwrap cannot fail here.
            val type = coloringEntity?.coloringId ?: coloringId!!
            EventTracker.INSTANCE.logPageView(
                "page_painting",
                mapOf("paint_id" to type, "pos" to fromType)
            )
            EventTracker.INSTANCE.trackFirebase("show_painting", emptyMap())
        }
        // Lookups run off the main thread; their results are applied inside
        // withContext(Dispatchers.Main) because navigation and view-model updates touch the UI.
        lifecycleScope.launch(Dispatchers.IO) {
            val bundle = Bundle()
            bundle.putString("type", fromType)

            if (coloringEntity == null) {
                if (coloringId == null) return@launch

                val boxStore = BoxStoreHolder.store
                // Case-sensitive equality on the id; the chain yields null if the store is missing
                // or no entity matches.
                val entityToUse =
                    boxStore?.boxFor(ColoringEntity::class.java)?.query()
                        ?.equal(ColoringEntityEntityInfo.coloringIdProperty, coloringId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                        ?.build()
                        ?.findFirst()

                val record = RecordStore.findRecord(coloringId, "")
                withContext(Dispatchers.Main) {
                    if (isActive()) {
                        // Both the entity and its record are needed for the normal path; otherwise
                        // the fill screen opens with only the id in the bundle and no preloaded
                        // data.
                        if (entityToUse != null && record != null) {
                            applyColoringData(this@FillColorActivity, record, entityToUse, bundle)
                        } else {
                            bundle.putString("coloringId", coloringId)
                            navigateToFill(false, bundle)
                        }
                    }
                }
            } else {
                // Here the record may be null, which applyColoringData treats as "nothing painted
                // yet".
                val record = RecordStore.findRecord(coloringEntity.coloringId, "")
                withContext(Dispatchers.Main) {
                    if (isActive()) {
                        applyColoringData(this@FillColorActivity, record, coloringEntity, bundle)
                    }
                }
            }
        }


    }

    /**
     * The graph is inflated fresh and its start destination set before setGraph, so the chosen
     * screen is the first one shown; hasData true also adds needLoadData=true to the arguments.
     */
    private fun navigateToFill(hasData: Boolean, bundle: Bundle) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(com.lornefen.kids.coloring.R.id.nav_host_fragment) as MainHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.xml.nav_color_main)
        if (!hasData) {
            graph.setStartDestination(R.id.colorFillFragment)
        } else {
            graph.setStartDestination(R.id.previewFragment)
            bundle.putBoolean("needLoadData", true)
        }
        navHostFragment.navController.setGraph(graph, bundle)
    }

    companion object {
        /**
         * A null fromType is stored as an empty string by initViews, which then skips page-view
         * logging.
         */
        fun start(activity: Context, coloringEntity: ColoringEntity, fromType: String?) {
            val intent = Intent(activity, FillColorActivity::class.java).apply {
                putExtra("coloringEntity", coloringEntity)
                putExtra("fromType", fromType)
            }
            activity.startActivity(intent)
        }

        private fun applyColoringData(
            activity: FillColorActivity,
            record: ColorRecord?,
            entityToUse: ColoringEntity,
            bundle: Bundle
        ) {

            activity.colorViewModel.coloringEntity = entityToUse
            if (record != null) {
                entityToUse.colorRecord = record

            }
            // A record with areaCount 12 and 12 entries in recordList gives hasData true and opens
            // previewFragment; 11 entries, or no record, opens colorFillFragment.
            val hasData = record != null && record.recordList.size >= (record.areaCount)
            activity.navigateToFill(hasData, bundle)
        }
    }

    override fun finish() {
        super.finish()
        // Resources are released with the destroy flag set, and the music pause is posted to the
        // UI thread.
        colorViewModel.destroyResources(true)
        ThreadUtils.runOnUiThread { timerViewModel.pauseMusic() }
    }

    override fun onPause() {
        super.onPause()
        timerViewModel.pauseMusic()
    }

    override fun onResume() {
        super.onResume()
        timerViewModel.resumeMusic()
    }

    /**
     * Losing window focus, for example under a dialog, pauses music even though the activity stays
     * resumed; regaining focus resumes it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            timerViewModel.resumeMusic()
        } else {
            timerViewModel.pauseMusic()
        }
    }
}
