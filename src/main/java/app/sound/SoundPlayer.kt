package app.sound

import w4.SoundPoolHolder

/**
 * Plays a feedback sound preloaded by the splash screen, by its name; a sound not loaded yet is
 * skipped.
 */
object SoundPlayer {
    fun play(name: String) {
        if (!SoundPoolHolder.isInitialized()) return
        val soundId = SoundPoolHolder.soundIds[name] ?: return
        if (!SoundPoolHolder.loadedIds.contains(soundId)) return
        SoundPoolHolder.soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
