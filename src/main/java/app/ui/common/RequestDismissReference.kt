/*
 * Callable bound to one view model that requests its dismissal.
 */
package app.ui.common

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [BaseViewModel.requestDismiss]. */
class RequestDismissReference(
    viewModel: BaseViewModel
) : FunctionReferenceImpl(0, viewModel, BaseViewModel::class.java, "requestDismiss", "requestDismiss()V", 0), () -> Any? {

    /**
     * The receiver is the constructor argument, so the cast holds.
     */
    override fun invoke() {
        (receiver as BaseViewModel).requestDismiss()
    }
}
