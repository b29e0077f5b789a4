/*
 * Tracks activity lifecycles to detect when the app enters the foreground and to schedule
 * app-active tasks. The init block decides once whether the current process is the app's main
 * process, and every later callback checks that flag. onActivityCreated attaches fragmentCallback
 * to fragment activities. onActivityStarted and onActivityStopped keep startedCount.
 * onActivityStarted also counts starts within one session and runs the two IO tasks for at most
 * eight starts per session. trackPageEvent sends a Firebase event named by its string unless the
 * activity's local class name contains "notification".
 */
package app.analytics2

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.session.SessionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import timber.log.Timber

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped. A value of zero at a
     * start means the app is entering the foreground.
     */
    val startedCount = AtomicInteger(0)

    /**
     * Starts true and is overwritten in init. It ends up false when the process list is
     * unavailable or has no entry for this pid, because processName then stays empty and cannot
     * match the package name.
     */
    val mainProcess = AtomicBoolean(true)

    val fragmentCallback: FragmentScreenTracker = FragmentScreenTracker()

    /**
     * Starts counted in the current session. It is reset to zero when a start falls outside the
     * session of lastStartTime.
     */
    val sessionCount = AtomicInteger(0)

    /**
     * Wall-clock time of the latest main-process start, 0 until the first one.
     */
    val lastStartTime = AtomicLong(0L)

    init {
        val pid = Process.myPid()
        val am = Utils.getApp().getApplicationContext()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var list: List<ActivityManager.RunningAppProcessInfo>? = null
        // Any exception from getRunningAppProcesses leaves list null, so the process is treated as
        // non-main.
        try {
            list = am.getRunningAppProcesses()
        } catch (e: Exception) {
        }

        var processName = ""
        if (list != null) {
            for (procInfo in list) {
                if (procInfo.pid == pid) {
                    processName = procInfo.processName
                    break
                }
            }
        }
        mainProcess.set(TextUtils.equals(processName, Utils.getApp().getPackageName()))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (mainProcess.get() && activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Read before the increment at the end of this method, so 0 here means no other activity
        // is currently started.
        val started = startedCount.get()
        if (started == 0 && mainProcess.get()) {
            // the app comes to the foreground: clear notification 1010
            try {
                val application = Utils.getApp()
                NotificationManagerCompat.from(application).cancel(null, 1010)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        if (mainProcess.get()) {
            val now = System.currentTimeMillis()
            // The first start is compared against 0; whether that counts as the same session is up
            // to SessionUtils.
            if (!SessionUtils.isSameSession(now, lastStartTime.get())) {
                sessionCount.set(0)
            }
            lastStartTime.set(now)
            // Example: the 9th start in one session makes the count 9, so no tasks are scheduled
            // until a new session resets it. The first task waits 10 seconds, and the second runs
            // at once on the IO pool.
            if (sessionCount.incrementAndGet() <= 8) {
                ThreadUtils.executeByIoWithDelay(AppActiveTask(this, activity), 10L, TimeUnit.SECONDS)
                ThreadUtils.executeByIo(AppActiveSecondTask(this, activity))
            }
        }
        startedCount.incrementAndGet()
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount.decrementAndGet()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        fun trackPageEvent(tracker: ActivityTracker, activity: Activity, s: String) {
            val localClassName = activity.localClassName
            Timber.tag("log_active")
                .d("logActiveEvent localClassName is $localClassName")
            if (!localClassName.contains("notification")) {
                Timber.tag("log_active").i("埋点了 is $localClassName  $s")
                EventTracker.INSTANCE.trackFirebase(s, emptyMap())
            }
        }
    }
}
