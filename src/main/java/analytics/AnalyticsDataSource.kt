package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends tracked events to Firebase Analytics: the event's name, with its screen, its category and
 * each property that has a value as parameters. Text values are cut to the event's
 * firestoreMaxPropertiesChars; whole and decimal numbers keep their type.
 */
class AnalyticsDataSource(private val firebaseAnalytics: FirebaseAnalytics) {

    fun track(event: AnalyticsEvent) {
        val params = Bundle()
        params.putString("screen_name", event.screenName)
        event.category?.let { params.putString("category", it.value) }
        event.properties?.params?.forEach { (key, value) ->
            when (value) {
                null -> {}
                is Int, is Long -> params.putLong(key, (value as Number).toLong())
                is Float, is Double -> params.putDouble(key, (value as Number).toDouble())
                else -> params.putString(key, value.toString().take(event.firestoreMaxPropertiesChars))
            }
        }
        firebaseAnalytics.logEvent(event.name, params)
    }
}
