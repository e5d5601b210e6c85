/*
 * Exposes Android's network-time Clock, which can throw DateTimeException when no network time is
 * known.
 */
package app.async;

import android.os.SystemClock;

import java.time.Clock;

public final class ClockUtils {
    public static Clock getCurrentClock() {
        return SystemClock.currentNetworkTimeClock();
    }
}
