/*
 * Attaches details of the current intent's data to an event, then tracks the event. If reading the
 * intent fails, the event is still tracked with whatever properties it already had.
 */
package domain.usecase.analytics

import analytics.AnalyticsDataSource
import analytics.AnalyticsEvent
import analytics.DeepLinkAnalyticsEvent
import android.text.TextUtils
import intent.IntentDataReader
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult

internal class Navigator(private val uriProvider: IntentDataReader,
                         private val analyticsDataSource: AnalyticsDataSource) : TrackAnalyticsEventUseCase {

    override suspend fun track(event: AnalyticsEvent) {
        when (val result = uriProvider.getIntentData()) {
            is SuccessResult -> result.data.run {
                // A null host becomes empty, path segments are joined with slashes (a/b), and the
                // query is HTML-encoded or stays null.
                event.properties = DeepLinkAnalyticsEvent(host.orEmpty(), pathSegments.joinToString("/"), query?.let(TextUtils::htmlEncode))
            }
            is ErrorResult -> {}
        }
        analyticsDataSource.track(event)
    }
}
