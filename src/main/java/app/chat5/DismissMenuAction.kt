package app.chat5

import kotlin.jvm.internal.Lambda

/** Dismisses the menu dialog by calling dialogState.dismiss(). */
class DismissMenuAction(
    val dialogState: MessageActions
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Holds only dialogState and calls dismiss each time it fires.
     */
    override fun invoke() {
        dialogState.dismiss()
    }
}
