/*
 * Gives stats code a private SharedPreferences file, opened lazily on the first read of
 * statsPreferences.
 */
package app.stats

import android.content.Context

internal class StatsPreferencesProvider(context: Context) {

    val statsPreferences by lazy {
        context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
    }

    companion object {
        private const val SHARED_PREFERENCES_KEY = "com.sendbird.sdk.messaging.stats_info_preference"
    }
}
