// Stand-in for the card processor's (Stripe's) base exception under the short name a callback
// receives it by.
package fi

typealias i_2 = failures.PaymentFailure
