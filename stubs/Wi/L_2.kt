// Stand-in for the card processor's (Stripe's) payment method under the short name a callback
// receives it by.
package Wi

typealias L_2 = com.stripe.android.model.PaymentMethod
