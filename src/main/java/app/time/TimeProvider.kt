package app.time

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's clock: once a response has carried the server's "timestamp" (ResultJsonAdapterFactory
 * sets serverTime with the elapsedRealtime of that moment), the time runs on from the server's;
 * before that it is the device time.
 */
object TimeProvider {
    @JvmField
    val serverTime = AtomicLong(0L)

    @JvmField
    val localElapsed = AtomicLong(0L)

    /** The clock handed to calendar helpers that set a Calendar to "now". */
    @JvmField
    val system: TimeProvider = this

    fun currentTime(): Long {
        val server = serverTime.get()
        if (server == 0L) return System.currentTimeMillis()
        return server + SystemClock.elapsedRealtime() - localElapsed.get()
    }

    fun currentTimeMillis(): Long = currentTime()
}
