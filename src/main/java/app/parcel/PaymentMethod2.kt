package app.parcel

/**
 * Common shape of every payment option; id identifies it and canUseForBooking says whether it may
 * be picked.
 */
interface PaymentMethod2 {
    val id: String
    val canUseForBooking: Boolean

    /** Where a method comes from when no list gives one: [Empty] is no method, as a dismissed picker hands on. */
    interface PaymentMethod2Source {
        object Empty : PaymentMethod2 {
            override val id = ""
            override val canUseForBooking = false
        }
    }
}

/** The payment option under the names its callers give it. */
typealias PaymentMethod = PaymentMethod2
typealias DomainPaymentMethod = PaymentMethod2
