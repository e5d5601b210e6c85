/*
 * Fetches active bookings, turning the optional Int limit into the query string; a null limit
 * omits it.
 */
package app.booking.network

internal class GetActiveBookingsFn(
    private val dataSource: ManageBookingNetworkDataSource,
    private val limit: Int?
) {
    suspend operator fun invoke(
    ) = dataSource.api.bookingApi.getActiveBookings(
        limit = limit?.toString()
    )
}
