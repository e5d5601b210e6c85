/*
 * Stand-in for Jetpack Compose's ComposableLambdaImpl under the name the payment method row builder
 * (app.ui.wrappers.PaymentItemRowBuilder) wraps its item content in; the same as h0.a_2.
 */
package badges

class BadgeState(key: Int, tracked: Boolean, block: Any) : h0.a_2(key, tracked, block)
