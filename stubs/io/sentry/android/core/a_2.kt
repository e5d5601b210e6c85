/*
 * Stand-in for Sentry's ANR watchdog under the short name that ResetTimerTask's kind 1 (the
 * watchdog's tick on the main thread) reads: [p] is the main thread's last active uptime, [q]
 * whether an ANR has been reported since. The served Sentry keeps its own watchdog's fields
 * private; nothing in the app makes one of these.
 */
@file:Suppress("ClassName")

package io.sentry.android.core

import java.util.concurrent.atomic.AtomicBoolean

class a_2 {
    @JvmField @Volatile var p: Long = 0L

    @JvmField val q: AtomicBoolean = AtomicBoolean(false)
}
