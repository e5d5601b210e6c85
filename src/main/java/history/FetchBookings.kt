package history

import datasource.history.network.HistoryNetworkDataSource

/** One page of the passenger's bookings in the given states (past, cancelled, future, current). */
suspend fun fetchBookings(
    dataSource: HistoryNetworkDataSource,
    page: Int,
    states: List<String>,
    query: String
): Any {
    // Pages are fixed at 50 items; the two null arguments are passed through unset.
    return dataSource.fetchHistory(page, states, 50, null, null, query)
}
