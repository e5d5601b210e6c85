package pairing.payment

import app.prebooking.EditPrebookingViewModel
import app.prebooking.onViaSetJob

/**
 * The via search's via-set move: the edit-prebooking view model's onViaSet, which reads the
 * booking's vias again (onViaSetJob).
 */
class OnErrorDismissedReference(private val receiver: EditPrebookingViewModel) : () -> Any? {
    override fun invoke(): Any? {
        receiver.onViaSetJob()
        return Unit
    }
}
