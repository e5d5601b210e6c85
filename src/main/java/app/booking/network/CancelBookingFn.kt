/*
 * Binds one booking id so a bare invoke call sends its cancel request and returns the raw
 * response.
 */
package app.booking.network

internal class CancelBookingFn(
    private val dataSource: ManageBookingNetworkDataSource,
    private val bookingId: String
) {
    suspend operator fun invoke() = dataSource.api.bookingApi.cancelBookingRequest(
        bookingId = bookingId
    )
}
