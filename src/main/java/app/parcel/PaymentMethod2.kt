package app.parcel

/**
 * Common shape of every payment option; id identifies it and canUseForBooking says whether it may
 * be picked.
 */
interface PaymentMethod2 {
    val id: String
    val canUseForBooking: Boolean
}

/** The payment option under the names its callers give it. */
typealias PaymentMethod = PaymentMethod2
typealias DomainPaymentMethod = PaymentMethod2
