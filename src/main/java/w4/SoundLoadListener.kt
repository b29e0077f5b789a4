package w4

import android.media.SoundPool
import app.log.AnimLogger

/**
 * Marks each sample of the pool as playable once its load has completed; a failed load is logged.
 */
object SoundLoadListener : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status == 0) {
            SoundPoolHolder.loadedIds.add(sampleId)
        } else {
            AnimLogger.tag("sound").warn("sound $sampleId failed to load: $status")
        }
    }
}
