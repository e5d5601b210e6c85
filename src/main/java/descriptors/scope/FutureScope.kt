/*
 * Resolves a tag to its future bookings via the history data source, using the device's current
 * language.
 */
package descriptors.scope

import datasource.history.network.HistoryNetworkDataSource
import history.fetchBookings
import java.util.Locale

internal class FutureScope(
    private val scope: HistoryNetworkDataSource
) : ScopeResolver {
    override suspend fun resolve(tag: Int): Any =
        fetchBookings(
            scope,
            tag,
            listOf("future"),
            Locale.getDefault().language,
        )
}
