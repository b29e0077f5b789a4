package app.log

import timber.log.Timber

/**
 * Debug log of the app, written through Timber under the logger's tag (none for Default).
 */
class AnimLogger(private val tag: String?) {

    private fun tree(): Timber.Tree = if (tag == null) Timber.asTree() else Timber.tag(tag)

    fun debug(message: String, vararg args: Any?) = tree().d(message, *args)

    fun info(message: String, vararg args: Any?) = tree().i(message, *args)

    fun warn(message: String, vararg args: Any?) = tree().w(message, *args)

    fun error(message: String, vararg args: Any?) = tree().e(message, *args)

    fun log(message: String, vararg args: Any?) = tree().d(message, *args)

    fun logEvent(message: String, vararg args: Any?) = tree().i(message, *args)

    companion object {
        @JvmField
        val Default = AnimLogger(null)

        @JvmStatic
        fun tag(tag: String): AnimLogger = AnimLogger(tag)

        /** Logs through Default; from Java: AnimLogger.Companion.log(message, args). */
        fun log(message: String, vararg args: Any?) = Default.log(message, *args)
    }
}
