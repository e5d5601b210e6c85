/*
 * Callable reference that, when invoked, tracks a dismiss analytics event through the receiver
 * view model's router and then asks that view model to dismiss.
 */
package driverdetails

import analytics.DismissAnalyticsEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.common.trackAsync

// Function reference bound to a DriverDetailsViewModel.
class DismissErrorReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        // The bound receiver must be a DriverDetailsViewModel, or the cast throws.
        val viewModel = receiver as DriverDetailsViewModel
        viewModel.trackAsync(viewModel.router, DismissAnalyticsEvent)
        viewModel.requestDismiss()
    }
}
