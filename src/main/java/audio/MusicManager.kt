package audio

import app.sound.SoundPlayer

/**
 * Plays one of the app's short sounds by name ("finish" is raw/finish), through the sound pool the
 * splash screen preloads.
 */
object MusicManager {
    @JvmStatic
    fun play(name: String) = SoundPlayer.play(name)
}
