/*
 * Wraps the system Vibrator for one-shot vibrations across permission and API-level differences.
 * The constructor decides once whether vibration is possible and whether amplitude can be set.
 * vibrate reads those flags, uses VibrationEffect on API 26 and above or the deprecated call with
 * audio attributes below that, and reports any thrown exception to Crashlytics instead of passing
 * it on.
 */
package app.coloring

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.google.firebase.crashlytics.FirebaseCrashlytics

class VibratorHelper(
    context: Context,
) {
    /**
     * Stays null when the VIBRATE permission is denied; isVibratorAvailable is then false, so
     * vibrate never touches it.
     */
    var vibrator: Vibrator? = null
    var isVibratorAvailable = true
    var hasAmplitudeControl = true

    init {
        if (PackageManager.PERMISSION_DENIED == context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE)) {
            isVibratorAvailable = false
            hasAmplitudeControl = false
        } else {
            vibrator = context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // False on devices without vibration hardware, which turns every vibrate call into a
            // no-op.
            isVibratorAvailable = vibrator!!.hasVibrator()

            // Check for amplitude control support
            hasAmplitudeControl =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // hasAmplitudeControl exists only from API 26, so older devices are fixed at
                    // false.
                    vibrator?.hasAmplitudeControl() ?: false
                } else {
                    false
                }
        }
    }

    /**
     * amplitude is used only when amplitude control is supported; createOneShot throws for a
     * non-positive duration or an amplitude outside 1..255 other than DEFAULT_AMPLITUDE, and the
     * catch below reports that.
     */
    fun vibrate(
        milliseconds: Long,
        amplitude: Int,
    ) {
        if (isVibratorAvailable) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (hasAmplitudeControl) {
                        // Use custom amplitude if supported
                        vibrator?.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
                    } else {
                        // Fall back to default amplitude
                        vibrator?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
                    }
                } else {
                    // Below API 26 amplitude is ignored; only the duration and audio attributes
                    // are passed.
                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(
                        milliseconds,
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                            .build(),
                    )
                }
            } catch (e: Exception) {
                // The failure is recorded and dropped, so the caller gets no signal that nothing
                // vibrated.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
