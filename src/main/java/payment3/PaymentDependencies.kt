/*
 * Bundles the activity holder, Stripe configuration and logging helper that payment result
 * handling uses.
 */
package payment3

import activitytracking.ActivityContextHolder
import app.booking.StripeLoggingHelper
import paymentlauncher.StripeConfig

class PaymentDependencies(
    val tracker: ActivityContextHolder,
    val paymentLauncher: StripeConfig,
    val userSession: StripeLoggingHelper,
)
