// Stand-in for the card processor's (Stripe's) base exception, under the name the payment files
// give it.
package failures

open class PaymentFailure(message: String?, cause: Throwable? = null) : Exception(message, cause)
