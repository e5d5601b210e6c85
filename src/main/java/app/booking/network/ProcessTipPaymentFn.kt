/*
 * Binds a booking id, a language and a payment body so one invoke call posts the tip payment and
 * returns the raw Retrofit response.
 */
package app.booking.network

import com.belronex.core.data.model.booking.network.QuateBexPaymentBody

internal class ProcessTipPaymentFn(
    private val dataSource: ManageBookingNetworkDataSource,
    private val bookingId: String,
    private val lang: String,
    private val body: QuateBexPaymentBody
) {
    suspend operator fun invoke() = dataSource.api.bookingApi.processTipPayment(
        bookingId = bookingId,
        lang = lang,
        body = body,
    )
}
