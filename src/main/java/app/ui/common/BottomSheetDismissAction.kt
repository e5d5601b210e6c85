package app.ui.common

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference that calls [BaseViewModel.requestDismiss] on its bound receiver. */
class BottomSheetDismissAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    /**
     * Fails with a cast error if the bound receiver is not a BaseViewModel.
     */
    override fun invoke() {
        (receiver as BaseViewModel).requestDismiss()
    }
}
