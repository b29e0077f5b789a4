package app.schedule

import android.os.MessageQueue
import t4.KeepAliveTask

/**
 * Deferred start-up work of the main screen, run once when the main thread first goes idle: starts
 * the scheduled keep-alive work.
 */
object ScheduleIdleHandler : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        KeepAliveTask.start()
        // false removes the handler, so the work runs once.
        return false
    }
}
