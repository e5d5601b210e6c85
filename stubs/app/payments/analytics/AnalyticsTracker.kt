// Stand-in for the card processor's (Stripe's) analytics tracker, under the name and package the
// files give it: made on the app's context and the processor's logger (`PaymentSheetFormArguments`);
// nothing calls a member of it, and nothing is sent.
package app.payments.analytics

import android.content.Context
import requests.AnalyticsConfig

@Suppress("UNUSED_PARAMETER")
class AnalyticsTracker(context: Context, config: AnalyticsConfig)
