package audio

import android.media.MediaPlayer
import com.blankj.utilcode.util.Utils

/**
 * Plays one of the app's short sounds, named as its res/raw file: "finish" plays raw/finish.
 */
object MusicManager {
    @JvmStatic
    fun play(name: String) {
        val app = Utils.getApp()
        val resId = app.resources.getIdentifier(name, "raw", app.packageName)
        if (resId == 0) return
        MediaPlayer.create(app, resId)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
