/*
 * Reports the current time from a cached NTP sync kept in shared preferences, falling back to the
 * device clock. The cache is checked against the device clock and dropped if the clock has moved,
 * and the store is asked to refresh once its interval has passed. The delegate is cast differently
 * in each method, so it must be an NtpClock for ntpTimeMillis and an ActiveListService for the
 * fetch methods, or the cast throws.
 */
package app.clock

import android.os.SystemClock
import app.remote.ActiveListService
import app.storage.SessionStore
import app.storage.TimeCache
import app.timesync.NtpResult
import app.timesync.device.DeviceClock
import app.timesync.device.NtpClock
import app.timesync.device.PreferencesCache
import kotlin.math.abs

/**
 * [TimeSource] that reads the NTP sync result cached in shared preferences and falls back to the
 * device clock when there is none. The same delegate also serves the "active" list queries.
 */
class KronosClock(
    private val delegate: Any,
) : TimeSource {

    override fun deviceTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun ntpTimeMillis(): Long {
        val store = (delegate as NtpClock).store
        store.ensureLoaded()
        val session = store.session
        val prefs = (session.cache as PreferencesCache).prefs
        val currentTime = prefs.getLong("com.lyft.kronos.cached_current_time", 0L)
        val elapsedTime = prefs.getLong("com.lyft.kronos.cached_elapsed_time", 0L)
        val offset = prefs.getLong("com.lyft.kronos.cached_offset", 0L)
        // An elapsed time of 0, which is also the default when the key is missing, means that no
        // sync was cached.
        var cachedTime: TimeCache.CachedTime? = if (elapsedTime == 0L) {
            null
        } else {
            TimeCache.CachedTime(currentTime, elapsedTime, offset, session.clock as DeviceClock)
        }
        val stored = cachedTime
        val isIdle = store.state.get() == SessionStore.State.IDLE
        // currentTime minus elapsedTime is the boot instant implied at sync. For example,
        // 1,000,000 − 200,000 = 800,000 matches a present 1,500,000 − 700,000 and the cache is
        // kept, but a clock set 5 s ahead gives a difference of 5,000 and the cache is dropped;
        // this check runs only while the store is IDLE.
        if (isIdle && stored != null &&
            abs(stored.currentTime - stored.elapsedTime - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) >= 1000L // 1 second
        ) {
            // The device clock moved since the sync, so the cached result is dropped
            synchronized(session) {
                (session.cache as PreferencesCache).prefs.edit().clear().apply()
                cachedTime = null
            }
        }
        val cached = cachedTime
        val refreshInterval = store.refreshIntervalMs
        val result: NtpResult?
        if (cached == null) {
            val elapsed = SystemClock.elapsedRealtime()
            // With no cache, a refresh is requested only after refreshIntervalMs has passed since
            // the last refresh.
            if (elapsed - store.lastRefresh.get() >= refreshInterval) {
                store.requestRefresh()
            }
            result = null
        } else {
            val timeElapsed = SystemClock.elapsedRealtime() - cached.elapsedTime
            // With a cache, a refresh needs both a cache age of at least minElapsedMs and a full
            // interval since the last refresh.
            if (timeElapsed >= store.minElapsedMs && SystemClock.elapsedRealtime() - store.lastRefresh.get() >= refreshInterval) {
                store.requestRefresh()
            }
            val ntpBase = cached.currentTime + cached.offset
            // For example, currentTime 1,000,000 and offset 250 synced at elapsed 200,000, read at
            // elapsed 260,000, give 1,060,250.
            val deviceNow = SystemClock.elapsedRealtime() - cached.elapsedTime + ntpBase
            result = NtpResult(deviceNow, timeElapsed)
        }
        return (result ?: NtpResult(System.currentTimeMillis(), null)).timeMs
    }

    suspend fun fetchActive(): Any? {
        // Requests up to 50 entries of the "active" list with no key.
        return (delegate as ActiveListService).fetch(50, "active", null)
    }

    suspend fun fetchActiveFor(key: String?): Any? {
        return (delegate as ActiveListService).fetch(50, "active", key)
    }
}
