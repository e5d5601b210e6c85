/*
 * Cancels any ongoing vibration and plays one short pattern, picking the vibrator service and the
 * vibration call by API level.
 */
package ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

@Suppress("Deprecation")
fun vibrate(context: Context) {
    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // Cancel previous vibration.
    vibrator.cancel()

    val timings: LongArray = longArrayOf(200, 200, 400, 400) // timings representing: wait for 200ms, vibrate for 200ms, wait for 400ms, vibrate for 400ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Repeat index -1 plays the pattern once, 1200 ms in all.
        vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
    } else {
        // VibrationEffect needs API 26, so older devices get one 50 ms buzz.
        vibrator.vibrate(50)
    }
}
