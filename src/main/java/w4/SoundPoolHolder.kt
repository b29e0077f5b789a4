package w4

import android.media.SoundPool
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's short feedback sounds: the pool built by the splash screen and the sample id of each
 * sound by the name it is played under.
 */
object SoundPoolHolder {
    lateinit var soundPool: SoundPool

    val soundIds: MutableMap<String, Int> = ConcurrentHashMap()

    /** Ids of the samples whose load has completed. */
    val loadedIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    fun isInitialized(): Boolean = ::soundPool.isInitialized
}
