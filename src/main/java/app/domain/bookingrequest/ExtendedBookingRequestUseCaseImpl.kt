/*
 * Builds booking requests like the base use case, but replaces the booking code with a localized
 * customer label and hands the base class toBookingRequest as its converter.
 */
package app.domain.bookingrequest

import app.R
import app.booking.domain.Booking2
import app.booking.factory.toBookingRequest
import app.lanvitor.FetchDefaultTipUseCase
import app.resources.ChannelManager2
import app.text.TextConcat
import payment4.PaymentRepository

class ExtendedBookingRequestUseCaseImpl(
    paymentRepository: FetchDefaultTipUseCase,
    api: PaymentRepository,
    private val resourceProvider: ChannelManager2,
) : GetBookingRequestUseCaseImpl(paymentRepository, api, ::toBookingRequest) {

    override fun getBookingCode(booking: Booking2): String? {
        return booking.deliveryInfo?.let {
            // With no delivery info the code is null; otherwise it is the prefix " ---- ", the
            // localized customer text, a space, then the customer name.
            TextConcat.concat(" ---- ", resourceProvider.stringFactory(R.string.text_customer), " ")
                .append(it.customerName).toString()
        }
    }
}
