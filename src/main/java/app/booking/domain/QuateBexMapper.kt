package app.booking.domain

import app.booking.factory.toBookingRequestPayment
import app.tip.DomainCapturedTip
import app.tip.DomainProcessTipRequest
import app.tip.DomainTipCapturedResponse
import com.belronex.core.data.model.booking.network.QuateBexPaymentBody
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.toTipRequest

/** Maps a tip payment to the body the tip-payment endpoint takes, and its answer back. */
object QuateBexMapper {

    /** The tip is paid with the request's payment method; no card token goes with it. */
    fun toTipPaymentBody(request: DomainProcessTipRequest, siteCurrency: String): QuateBexPaymentBody =
        QuateBexPaymentBody(
            paymentMethod = toBookingRequestPayment(request.paymentMethod, null),
            tip = request.tip.toTipRequest(),
        )

    fun toTipCaptured(response: TipCapturedResponse): DomainTipCapturedResponse =
        DomainTipCapturedResponse(response.capturedTip?.let { DomainCapturedTip(it.amount, it.currency) })
}
