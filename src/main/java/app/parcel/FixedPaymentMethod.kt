package app.parcel

/**
 * A payment method the edited prebooking keeps: the edit screen's payment row is not clickable for
 * one. No method of the build is fixed yet.
 */
interface FixedPaymentMethod : PaymentMethod2
