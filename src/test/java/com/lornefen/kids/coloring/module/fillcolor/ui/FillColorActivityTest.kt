/*
 * Robolectric tests with native graphics that drive FillColorActivity against TestBackend and a
 * fresh ObjectBox store for each test. open() builds the activity, waits for the fill fragment
 * inside MainHostFragment, and then waits for FillColorViewModel's load state to reach the
 * expected code. tap() draws the number view onto an offscreen bitmap so that it places the
 * picture, maps area positions into view coordinates, and waits until the fills settle. waitFor
 * alternates between moving the main looper clock forward and sleeping in real time, because fills
 * run on a worker thread.
 */
package com.lornefen.kids.coloring.module.fillcolor.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.event.ColoringFinishedEvent
import app.fillcolor.coroutine.FillColorViewModel
import app.fillcolor.coroutine.MusicViewModel
import app.storage.BoxStoreHolder
import app.ui.base.BaseDialogFragment
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.navigation.MainHostFragment
import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding
import app.storage.MyObjectBox
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import io.objectbox.BoxStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import server.TestBackend
import testutil.tapThroughWindow
import user.UserManager
import app.dialog3.BuyBulbDialog
import app.dialog3.ExchangeShadeDialog
import app.model.ShadeInfo
import app.coloring.ShadeHelper
import app.storage.KeyValueStore
import app.dialog3.LeaveDialog
import app.fragments.DailyPicFragment
import app.db.fillcolor.ColorEntityDBHelper
import com.lornefen.kids.coloring.databinding.ActivityMainBinding
import com.lornefen.kids.coloring.module.home.ui.MainActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The colouring screen opened as the painting list opens it (entity extra), or as the painting wall
 * does (id only, the detail fetched from the backend), with page pic_01 of the backend replacement
 * (3x2 areas), downloaded as its resource zip.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FillColorActivityTest {
    /**
     * Directory of this test's store, deleted in closeStore.
     */
    private lateinit var dir: File
    private lateinit var controller: ActivityController<FillColorActivity>
    private lateinit var fragment: Fragment
    private lateinit var viewModel: FillColorViewModel

    @Before
    fun openStore() {
        // Each test gets its own store in place of the one the Application opened.
        BoxStoreHolder.store?.close()
        dir = Files.createTempDirectory("box").toFile()
        BoxStoreHolder.store = MyObjectBox.builder().directory(dir).build()
        // Every media source reports a duration of 60 seconds and no preparation delay, so the
        // screen's player can prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Room for the download (StatFs reports no free space unless told).
        ShadowStatFs.registerStats(app.util.AppFiles.getRootPath(), 1000, 1000, 1000)
    }

    @After
    fun closeStore() {
        // UserManager keeps one user for the whole run: leave it unsaved for the next store
        UserManager.getUserInfo().id = 0
        // Nulling the holder makes the next test's close call a no-op.
        BoxStoreHolder.store?.close()
        BoxStoreHolder.store = null
        // Guarded because openStore may have failed before dir was set.
        if (::dir.isInitialized) BoxStore.deleteAllFiles(dir)
    }

    /**
     * Returns the first value that is neither null nor false, so a Boolean check returns true and
     * an object check returns the object. The default 800 rounds add up to about 20 seconds of
     * sleep plus 20 seconds of looper time.
     */
    private fun <T : Any> waitFor(what: String, rounds: Int = 800, get: () -> T?): T {
        repeat(rounds) {
            // the loading progress steps on delayed messages: let the clock move
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            get()?.let { if (it != false) return it }
            // Real time for work on other threads, which looper idling does not advance.
            Thread.sleep(25)
        }
        // fail always throws; the throw below only gives the function a T-typed ending.
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /**
     * By default the screen is opened as the painting list opens it, and endCode 102 is the
     * load-state code that counts as loaded.
     */
    private fun open(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), FillColorActivity::class.java)
        .putExtra("coloringEntity", ColoringEntity().apply {
            coloringId = "pic_01"
            name = "Page 1"
            zipFile = TestBackend.server().baseUrl + "res/pic_01.zip"
        })
        .putExtra("fromType", "paintingwall"), endCode: Int = 102) {
        controller = Robolectric.buildActivity(FillColorActivity::class.java, intent).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as MainHostFragment
        // A child fragment only counts once its view exists, since the tests read views through
        // it.
        fragment = waitFor("the fill screen") { host.childFragmentManager.fragments.firstOrNull()?.takeIf { it.view != null } }
        // Reads the view model from the activity's store, the same one the load state is checked
        // on below.
        viewModel = ViewModelProvider(controller.get())[FillColorViewModel::class.java]
        // check throws as soon as the code reaches 103 unless 103 was expected, so a failed load
        // reports its error instead of waiting out 2400 rounds.
        waitFor("the load to end", 2400) { viewModel.loadStateLiveData.value?.let { check(it.code != 103 || endCode == 103) { "load failed: ${it.error}" }; it.code == endCode } }
    }

    /** A finger's tap at the view's centre, given to its window. */
    private fun touch(view: View) {
        tapThroughWindow(view)
        // Runs the click handlers that the tap queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the first picture of the painting wall (pic_01) on the main screen; the intent it starts. */
    private fun tapWallPicture(): Intent {
        TestBackend.server()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        touch((main.binding as ActivityMainBinding).tabDouyin)
        // single() fails if the main screen holds no DailyPicFragment or more than one.
        val wall = main.supportFragmentManager.fragments.filterIsInstance<DailyPicFragment>().single()
        // The wall nests lists: the first row of the outer list holds an inner list whose first
        // item has the gif view. That view is only taken once it has a click listener, meaning it
        // has been bound.
        touch(waitFor("the wall's first picture") {
            wall.binding.firstRecyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.gif)?.takeIf { it.hasOnClickListeners() }
        })
        // The intent the wall started, which open() then uses instead of its default.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Binds anew on each read, so it always follows the current fragment view.
     */
    private val binding get() = FragmentFillcolorBinding.bind(fragment.requireView())

    /** Taps the centre of each area (where its number sits) through the number view, one right after another. */
    private fun tap(vararg areas: Int) {
        val view = binding.numberView
        // The screen's draw pass places the picture (Robolectric draws nothing by itself).
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        waitFor("the picture view") { view.draw(canvas); view.ready }
        view.draw(canvas)
        for (area in areas) {
            // numberSlots is indexed by area number, and its locations are in picture coordinates.
            // drawMatrix maps them onto the view; for example, a slot at (100, 50) under a matrix
            // that scales by 2 lands at (200, 100).
            val location = viewModel.fillColorInfo.numberSlots[area].location
            val point = floatArrayOf(location.posX.toFloat(), location.posY.toFloat())
            view.drawMatrix.mapPoints(point)
            // Only ACTION_DOWN is sent, and the taps follow each other directly, so a later tap is
            // queued before an earlier fill has finished.
            view.onTouchDown(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        }
        // About half a second of idling and sleep lets the worker thread pick up the queued fills
        // before the settle check below.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        // Both conditions are needed: a finished ripple alone would miss a fill still waiting in
        // the queue.
        waitFor("the fill to settle") { view.rippleFinished.get() && view.colorQueue.isEmpty() }
    }

    /** The areas of the colour group the number view is on. */
    private fun currentAreas(): Set<Int> = binding.numberView.fillCodes.toSet()

    @Test
    fun aWallPictureNotStoredLoadsFromTheBackendAndShows() {
        open(tapWallPicture())
        assertEquals("pic_01", viewModel.coloringEntity.coloringId)
        val view = binding.numberView
        waitFor("the picture drawn") { view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))); view.ready }
        // The page has 3x2 areas, so there are 6 areas to fill.
        assertEquals(6, viewModel.fillColorInfo.fillCount)
        assertEquals("every colour group in the palette", viewModel.fillColorInfo.regions.size, binding.firstRecyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, binding.loadingBinding.root.visibility)
        // No area is filled yet, so the title shows 0%.
        assertEquals("0%", binding.titleText.text.toString())
        assertTrue(File(viewModel.resDirPath, "d").length() > 0)
        assertEquals("Page 1", ColorEntityDBHelper.findByColoringId("pic_01")!!.name)
    }

    @Test
    fun tapFillsAreaOfCurrentGroupOnlyAndRaisesProgress() {
        open()
        val area = currentAreas().first()
        // Requires the current colour group not to cover all six areas; otherwise first() throws.
        val other = (1..6).first { it !in currentAreas() }
        tap(other)
        assertFalse("an area of another group stays unfilled", other in viewModel.fillColorInfo.completedIds)
        tap(area)
        assertTrue(area in viewModel.fillColorInfo.completedIds)
        assertEquals(listOf(area), viewModel.coloringEntity.colorRecord!!.recordList)
        // One of six areas is 16.67%, shown as 16%, so the displayed progress drops the fraction
        // instead of rounding it.
        assertEquals("16%", binding.titleText.text.toString())
    }

    @Test
    fun twoQuickTapsFillEachTheAreaItHit() {
        open()
        // The destructuring needs at least two areas in the current group; any further areas are
        // ignored.
        val (first, second) = currentAreas().toList()
        tap(first, second)
        // Comparing sets ignores the order of completion and also shows that no third area was
        // filled.
        assertEquals(setOf(first, second), viewModel.fillColorInfo.completedIds.toSet())
    }

    @Test
    fun musicPlaysWithTheScreenAndPausesWithIt() {
        open()
        val music = ViewModelProvider(controller.get())[MusicViewModel::class.java]
        val player = waitFor("the music player") { music.player }
        assertTrue(player.playWhenReady)
        // The player reaches the playing state because the media provider set in openStore gives
        // it no preparation delay.
        assertTrue("the prepared player plays", player.isPlaying)
        controller.pause()
        assertFalse(player.playWhenReady)
        controller.resume()
        assertTrue(player.playWhenReady)
    }

    @Test
    fun aFailedDetailRequestShowsTheLoadFailure() {
        // Only an id the backend does not know is given, and 103 is the end code expected, so
        // waitFor accepts the failed load.
        open(Intent(ApplicationProvider.getApplicationContext(), FillColorActivity::class.java).putExtra("coloringId", "pic_unknown"), 103)
        assertEquals(View.VISIBLE, binding.loadFailBinding.root.visibility)
        assertEquals(View.GONE, binding.loadingBinding.root.visibility)
    }

    @Test
    fun theExitButtonAsksToLeave() {
        open()
        touch(binding.thirdImageView)
        waitFor("the leave dialog") { fragment.parentFragmentManager.fragments.any { it is LeaveDialog } }
    }

    @Test
    fun leavingSavesRecordAndThumbnailAndFinishes() {
        open()
        tap(currentAreas().first())
        // The worker thread is taken before leaving, so the test can check afterwards that it
        // ends.
        val worker = binding.numberView.colorAreaHandler.looper.thread
        controller.get().onBackPressedDispatcher.onBackPressed()
        val dialog = waitFor("the leave dialog") {
            fragment.parentFragmentManager.fragments.firstOrNull { it is BaseDialogFragment } as BaseDialogFragment?
        }
        // Answering with result 1 confirms leaving, after which the activity must be finishing.
        dialog.callback!!.onResult(1, "")
        assertTrue(controller.get().isFinishing)
        worker.join(2000)
        assertFalse("the fill worker thread ends with the screen", worker.isAlive)
        // single() also asserts that exactly one record was stored, and it holds the one filled
        // area.
        assertEquals(1, BoxStoreHolder.store.boxFor(ColorRecord::class.java).all.single().recordList.size)
        // The thumbnail appears only after the screen has finished, so the test polls for it.
        waitFor("the thumbnail") { File(File(app.util.AppFiles.getRootPath(), "pic_01"), "thumb.jpg").length() > 0 }
    }

    /**
     * Subscribes to the default EventBus and collects the drawing id of each finished event,
     * delivered on the thread that posts it.
     */
    class FinishedListener {
        val ids = ArrayList<String>()

        @Subscribe
        fun onFinished(event: ColoringFinishedEvent) {
            ids.add(event.drawingId)
        }
    }

    @Test
    fun fillingTheLastAreaPostsFinishedAndSavesTheRecordComplete() {
        open()
        val listener = FinishedListener()
        EventBus.getDefault().register(listener)
        try {
            // Each round reads the current group again. Once a group is full, first() would throw
            // unless the number view has moved on to a group with unfilled areas.
            repeat(6) { tap(currentAreas().first { it !in viewModel.fillColorInfo.completedIds }) }
            assertEquals(listOf("pic_01"), listener.ids)
        } finally {
            // Unregistering in finally keeps the listener from outliving a failed test on the
            // shared default bus.
            EventBus.getDefault().unregister(listener)
        }
        val record = BoxStoreHolder.store.boxFor(ColorRecord::class.java).all.single()
        assertEquals(6, record.recordList.size)
        assertEquals(6, record.areaCount)
    }

    @Test
    fun hintSpendsABulbAndZoomsToTheFirstUnfilledAreaOfTheGroupElseOffersBulbs() {
        open()
        val filled = currentAreas().first()
        tap(filled)
        val target = viewModel.fillColorInfo.numberSlots[currentAreas().first { it != filled }].location
        UserManager.updateUserInfo { bulb = 1 }
        val view = binding.numberView
        binding.secondImageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The user was given one bulb, so after the hint getCoins must read 0.
        assertEquals(0, UserManager.getCoins())
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        // Each draw advances the zoom animation until the scale reaches maxScale.
        waitFor("the zoom") { view.draw(canvas); view.scale >= view.maxScale }
        val centre = view.center!!
        // center is in picture coordinates divided by wholeRatio, and a difference of up to 1 is
        // allowed.
        assertEquals(target.posX / view.wholeRatio, centre.x, 1f)
        assertEquals(target.posY / view.wholeRatio, centre.y, 1f)
        assertEquals(View.VISIBLE, binding.fourthImageView.visibility)

        // no bulb left: the buy dialog instead
        binding.secondImageView.performClick()
        // With no bulb left, the same button opens the buy dialog and spends nothing.
        waitFor("the buy dialog") { fragment.parentFragmentManager.fragments.any { it is BuyBulbDialog } }
        assertEquals(0, UserManager.getCoins())
    }

    @Test
    fun shadePanelAppliesAFreeShadeAtOnceAndALockedOneWhenBoughtWithGems() {
        open()
        UserManager.updateUserInfo { gems = 100 }
        binding.firstImageView.performClick()
        val list = binding.secondRecyclerView
        val shades = (fragment as FillColorFragment).shadeAdapter
        fun tapShade(name: String) {
            val position = waitFor("the shade list") {
                // Laying the list out at 1000x300 gives it bounds, so it creates view holders for
                // the visible positions.
                list.layout(0, 0, 1000, 300)
                // indexOfFirst gives -1 for a name not yet loaded, which becomes null and keeps
                // the wait going.
                shades.data.indexOfFirst { it.resName == name }.takeIf { it >= 0 && list.adapter != null }
            }
            waitFor("the shade item") { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        }

        tapShade("shade_blue")
        val dialog = waitFor("the exchange dialog") {
            fragment.parentFragmentManager.fragments.firstOrNull { it is ExchangeShadeDialog } as ExchangeShadeDialog?
        }
        dialog.binding.linearLayout1.performClick()
        waitFor("the shade to be bought") { KeyValueStore.getString("select_shade_name", "") == "shade_blue" }
        // Buying shade_blue takes the gem count from 100 to 70, a price of 30.
        assertEquals(70, UserManager.getGems())
        assertEquals(ShadeHelper.shadeResIds["shade_blue"], shadowOf(binding.borderImageView.drawable).createdFromResId)

        tapShade("shade_red")
        assertEquals("shade_red", KeyValueStore.getString("select_shade_name", ""))
        // Tapping a free shade moves the selection, so exactly one shade is marked selected and no
        // gems are spent.
        assertEquals(listOf("shade_red"), shades.data.filter(ShadeInfo::hasSelect).map { it.resName })
        assertEquals(70, UserManager.getGems())
    }
}
