/*
 * Exercises FillColorViewModel on one small picture in two ways. One way writes the picture's
 * files into its resource folder and loads them; the other fetches a zip from TestBackend's
 * server. Both helpers call startParseConfig and then alternate idling the main looper with short
 * real sleeps, since the work posts back to that looper. They stop waiting once the load state
 * code is 102 or 103. The fill test relies on loaded() having used the coloring id p1, whose
 * folder it later checks for the saved image.
 */
package app.fillcolor.coroutine

import android.os.Looper
import app.util.AppFiles
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.annotation.GraphicsMode
import server.PictureSet
import server.TestBackend
import java.io.File
import java.time.Duration

/** Loads a picture made like the backend replacement's (areas 1 and 2, one per colour group). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class FillColorViewModelTest {
    /**
     * The first colour listed is what the load test expects back as region 0's value: 0x112233 is
     * read with full alpha as #FF112233.
     */
    private val picture = PictureSet(2, 1, listOf(0x112233, 0x445566))

    private fun loaded(): FillColorViewModel {
        val entity = ColoringEntity().apply {
            coloringId = "p1"
            zipFile = "http://localhost/res/p1.zip"
        }
        // The folder takes the coloring id p1, and the fill test later looks for
        // finish_colored.jpg in this same folder.
        val dir = File(AppFiles.getResRootDir(), "p1").apply { mkdirs() }
        File(dir, "a").writeBytes(picture.finished())
        File(dir, "b").writeBytes(picture.lineArt())
        File(dir, "c").writeBytes(picture.regionMap())
        File(dir, "d").writeText(picture.plan())
        val vm = FillColorViewModel()
        vm.startParseConfig(entity)
        // Up to 200 rounds of 50 ms looper time plus 20 ms real sleep, about 4 s of real waiting;
        // if neither code appears, the view model is still returned and the asserts fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (vm.loadStateLiveData.value?.code == 102 || vm.loadStateLiveData.value?.code == 103) break
            Thread.sleep(20)
        }
        return vm
    }

    private fun downloaded(zipUrl: String): FillColorViewModel {
        val entity = ColoringEntity().apply {
            // The id comes from the URL's hash, so the two download tests, with different URLs,
            // work under different ids.
            coloringId = "dl_" + zipUrl.hashCode()
            zipFile = zipUrl
        }
        // The device's free space, which the downloader checks first.
        ShadowStatFs.registerStats(AppFiles.getRootPath(), 1000, 1000, 1000)
        val vm = FillColorViewModel()
        vm.startParseConfig(entity)
        // 400 rounds, twice loaded()'s, so about 8 s of real sleep, as a download and unpack come
        // before parsing.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (vm.loadStateLiveData.value?.code == 102 || vm.loadStateLiveData.value?.code == 103) break
            Thread.sleep(20)
        }
        return vm
    }

    @Test
    fun missingFilesAreDownloadedAndUnpackedThenParsed() {
        val vm = downloaded(TestBackend.server().baseUrl + "res/pic_01.zip")
        assertEquals(102, vm.loadStateLiveData.value!!.code)
        assertTrue(vm.hasDownloadedFiles())
        assertTrue(vm.fillColorInfoLiveData.value!!.fillCount > 0)
    }

    @Test
    fun failedDownloadReportsNetworkErrorAndLeavesNoFiles() {
        val vm = downloaded(TestBackend.server().baseUrl + "res/unknown.zip")
        val state = vm.loadStateLiveData.value!!
        assertEquals(103, state.code)
        // The error is cast to api.DownloadErrorInfo, so an error of another type fails here with
        // a cast exception rather than the assert.
        assertEquals(115, (state.error as api.DownloadErrorInfo).code)
        assertFalse(vm.hasDownloadedFiles())
    }

    @Test
    fun loadParsesPlanAndRegionMapAndReachesFullProgress() {
        val vm = loaded()
        assertEquals(102, vm.loadStateLiveData.value!!.code)
        val info = vm.fillColorInfoLiveData.value!!
        assertEquals(2, info.fillCount)
        assertEquals(2, info.regions.size)
        assertEquals("#FF112233", info.regions[0].colorValue)
        assertEquals(2, info.numberSlots.size())
        assertArrayEquals("group 0 is current", intArrayOf(1), info.pixels)
        assertEquals(1f, info.zoomScale)
        assertNotNull(info.mainBitmap)
        assertEquals(0, vm.getCurrentPercent())
    }

    @Test
    fun fillingEveryRegionSavesRecordAndFinishedImage() {
        val vm = loaded()
        val info = vm.fillColorInfo
        // Each area is filled, marked complete and recorded in turn, so the record list is
        // expected in loop order, 1 then 2; with both areas done the percent reaches 100.
        for (id in listOf(1, 2)) {
            info.filler.fillRegion(1, 0xFFFFFF, id)
            info.completedIds.add(id)
            vm.updateColorRecord(id)
        }
        assertEquals(100, vm.getCurrentPercent())
        assertEquals(listOf(1, 2), vm.coloringEntity.colorRecord!!.recordList)
        var saved = false
        vm.saveFinishedImage(object : FillColorNumberView.OnSaveListener {
            override fun onComplete() {
                saved = true
            }
        })
        // The save reports back through the listener, so the looper is idled until onComplete sets
        // saved, for at most 200 rounds of 20 ms.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (saved) break
            Thread.sleep(20)
        }
        // Only a non-empty file in p1's folder is checked, not its pixels.
        assertTrue(File(AppFiles.getResRootDir() + "/p1", "finish_colored.jpg").length() > 0)
    }
}
