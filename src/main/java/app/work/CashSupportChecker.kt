package app.work

import payment3.PaymentFlow

/** Tells, through the payment flow, whether the wallet may stand in for a missing selection. */
class CashSupportChecker(val paymentFlow: PaymentFlow)
