/*
 * Checks the finished-picture page end to end on a Robolectric activity. Fixture files are written
 * into the picture's resource folder and the view model parses them; the fragment is added only
 * after the parse reports load state 102. The page and the test share one activity-scoped
 * FillColorViewModel, so the page is expected to show the view model's own mask bitmap. After the
 * intro animation settles, the test saves the finished image and runs ThumbnailTask on the IO
 * pool. It then expects both files on disk and the button to close the activity.
 */
package com.lornefen.kids.coloring.module.fillcolor.ui

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.fillcolor.coroutine.FillColorViewModel
import app.fillcolor.coroutine.ThumbnailTask
import app.util.AppFiles
import com.blankj.utilcode.util.ThreadUtils
import com.lornefen.kids.coloring.databinding.FragmentFillcolorFinishedBinding
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PictureSet
import java.io.File
import java.time.Duration

/** A completed picture is saved (finished image and thumbnail) and shown on the result page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class FillColorFinishedFragmentTest {
    private val picture = PictureSet(2, 1, listOf(0x112233, 0x445566))

    /**
     * Polls at most 250 rounds. Each round advances the main looper by 50 ms of clock time, checks
     * the condition, then sleeps 20 ms of real time so background work can progress, about 12.5 s
     * of looper time in all. On timeout it returns quietly and leaves the failure to the next
     * assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun completedPictureIsSavedAndShownOnTheResultPage() {
        val screen: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()!!
        val vm = ViewModelProvider(screen)[FillColorViewModel::class.java]
        val entity = ColoringEntity().apply {
            coloringId = "done1"
            name = "Cat"
            zipFile = "http://localhost/res/done1.zip"
        }
        // The fixture's four parts go into a folder named after coloringId under the resource
        // root, with the short names a to d.
        val dir = File(AppFiles.getResRootDir(), "done1").apply { mkdirs() }
        File(dir, "a").writeBytes(picture.finished())
        File(dir, "b").writeBytes(picture.lineArt())
        File(dir, "c").writeBytes(picture.regionMap())
        File(dir, "d").writeText(picture.plan())
        vm.startParseConfig(entity)
        idleUntil { vm.loadStateLiveData.value?.code == 102 }

        val page = FillColorFinishedFragment()
        // commitNow creates the fragment's view synchronously, so the binding can be read on the
        // next line.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = page.binding as FragmentFillcolorFinishedBinding
        assertEquals("Cat", binding.subtitleText.text.toString())
        val shown = (binding.secondImageView.drawable as BitmapDrawable).bitmap
        // assertSame requires the page to show the very bitmap object the view model holds.
        assertSame(vm.fillColorInfo.maskBitmap, shown)
        // the picture moves into its frame, the frame fades in, then the coloured frame replaces it
        idleUntil { binding.fourthImageView.alpha == 1f && binding.thirdImageView.alpha == 0f }
        assertEquals(listOf(1f, 0f, 1f), listOf(binding.fourthImageView.alpha, binding.thirdImageView.alpha, binding.rootLayout.alpha))

        // the colouring screen saves the finished image and the thumbnail as the page opens
        var saved = false
        vm.saveFinishedImage(object : FillColorNumberView.OnSaveListener {
            override fun onComplete() {
                saved = true
            }
        })
        ThreadUtils.executeByIo(ThumbnailTask(vm, true))
        // The thumbnail is looked for under the root path, not in the resource folder the fixtures
        // were written to.
        val thumb = File(AppFiles.getRootPath() + "/done1", "thumb.jpg")
        // Both the listener flag and a non-empty thumbnail are awaited, since either may finish
        // after its call returns.
        idleUntil { saved && thumb.length() > 0 }
        assertTrue(File(dir, "finish_colored.jpg").length() > 0)
        assertTrue(thumb.length() > 0)

        binding.buttonText.performClick()
        assertTrue(screen.isFinishing)
    }
}
