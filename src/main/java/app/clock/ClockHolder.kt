/*
 * Builds, when constructed, a lazily evaluated process start time on the System.nanoTime() scale,
 * with the method chosen by SDK version.
 */
package app.clock

import android.os.Build
import android.os.Process
import android.os.SystemClock
import app.startup.StartupTimestamps
import app.device2.SdkVersionProvider
import java.util.concurrent.TimeUnit

class ClockHolder {

    var value: Any? = null

    init {
        val sdkVersionProvider = SdkVersionProvider.sdkVersionProvider
        // Process start time on the System.nanoTime() scale; the lazy value itself is not kept
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            if (sdkVersionProvider.sdkVersion >= Build.VERSION_CODES.N) {
                // For example, elapsedRealtime 10,000 and a start of 4,000 give 6,000 ms, so
                // 6,000,000,000 ns is subtracted from nanoTime.
                val sinceStartMs = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
                System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(sinceStartMs)
            } else {
                StartupTimestamps.createTimeNs
            }
        }
    }
}
