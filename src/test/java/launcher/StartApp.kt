package launcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.time.Duration

import server.BackendServer

/**
 * The README's start command: the host's part only. Starts the backend replacement from stubs/ on the
 * port the app's setting names (127.0.0.1:8080), then the app through its launcher activity in
 * Robolectric, follows each activity the app starts, and prints what a user sees (activity and texts).
 * Run with: mvn -q -B test -Dtest=StartApp -Dredirect.test.output=false -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start(8080)
        println("== backend replacement on ${server.baseUrl}")
        try {
            launch()
        } finally {
            server.stop()
        }
    }

    private fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        if (runCatching { Class.forName(launcher) }.isFailure) {
            println("== $launcher is not in the build yet (build/excluded.txt)")
            return
        }
        var intent = Intent(launch).setClassName(app, launcher)
        val seconds = System.getProperty("start.seconds", "8").toLong()
        repeat(6) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            val activity = controller.setup().get()
            windowShown(activity)
            val next = runFor(activity, seconds)
            show(activity)
            if (next == null) return
            intent = next
        }
    }

    /**
     * What the window system does when a window appears: Robolectric leaves views' drawables marked
     * not visible, so an animation that waits to be seen (the splash's Lottie view) would never start.
     */
    private fun windowShown(activity: Activity) {
        View::class.java.getDeclaredMethod("dispatchVisibilityAggregated", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(activity.window.decorView, true)
    }

    private fun runFor(activity: Activity, seconds: Long): Intent? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            (shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity)?.let { return it }
        }
        return null
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
