// Stand-in for the card processor's (Stripe's) card error: a declined card, with the processor's
// error code and decline code.
package carderrors

import failures.PaymentFailure

class VoidException(
    message: String?,
    val code: String?,
    val declineCode: String? = null,
) : PaymentFailure(message)
