/*
 * Checks PaintWallViewModel's paging against TestBackend's server. It loads the first page with an
 * empty token, then the next page with the token that came back, and checks that a first load
 * fails while the server is stopped. waitFor idles the main looper and sleeps until a condition
 * holds. It gives up silently after 200 rounds, so each test asserts its own result after waiting.
 */
package app.home.task

import android.os.Looper
import com.lornefen.kids.coloring.base.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestBackend

/** The painting wall's pages come from the backend replacement, 10 days a page. */
@RunWith(RobolectricTestRunner::class)
class PaintWallViewModelTest {

    private fun waitFor(done: () -> Boolean) {
        // About 5 s of real sleep in all; a timeout is left to the asserts that follow.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun firstPageThenNextPageFromBackend() {
        TestBackend.server()
        val vm = PaintWallViewModel()
        vm.loadNextPage("")
        waitFor { vm.stateLiveData.value == LoadState.LoadingSuc }
        // The value destructures into the load-more flag, the days on the wall and the date
        // strip's entries.
        val (loadMore, walls, dates) = vm.wallListLiveData.value!!
        assertFalse(loadMore)
        assertTrue(walls.isNotEmpty() && walls.size <= 10)
        // Days newest first on the wall, the date strip oldest first.
        assertTrue(walls.first().date >= walls.last().date)
        assertTrue(dates.first().time <= dates.last().time)
        assertTrue(walls.all { it.dataList.isNotEmpty() })

        val token = vm.nextPageToken
        // A token of "end" leaves no further page, and the second load is skipped.
        if (token != "end") {
            vm.loadNextPage(token)
            // After a second page the flag becomes true.
            waitFor { vm.wallListLiveData.value?.first == true }
            assertTrue(vm.wallListLiveData.value!!.first)
        }
    }

    @Test
    fun firstPageFailsWithoutBackend() {
        TestBackend.whileStopped {
            val vm = PaintWallViewModel()
            vm.loadNextPage("")
            waitFor { vm.stateLiveData.value == LoadState.LoadingFail }
            assertEquals(LoadState.LoadingFail, vm.stateLiveData.value)
        }
    }
}
