package app.util

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's clock. Once a server timestamp is known (serverTime with the elapsed-realtime reading
 * taken with it), the time is the server's plus the time elapsed since; before that it is the
 * device's.
 */
object TimeProvider {
    @JvmField
    val serverTime = AtomicLong(0)

    @JvmField
    val localElapsed = AtomicLong(0)

    /** The clock handed to calendar helpers that set a Calendar to "now". */
    @JvmField
    val system: TimeProvider = this

    fun currentTime(): Long {
        val server = serverTime.get()
        if (server <= 0) {
            return System.currentTimeMillis()
        }
        return server + (SystemClock.elapsedRealtime() - localElapsed.get())
    }

    fun currentTimeMillis(): Long = currentTime()

    fun now(): Long = currentTime()
}
