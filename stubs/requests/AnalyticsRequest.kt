// Stand-in for the card processor's (Stripe's) analytics request under its short package: an
// event name and its parameters.
package requests

data class AnalyticsRequest(val event: String, val params: Map<String, Any>)
