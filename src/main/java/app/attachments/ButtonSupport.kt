package app.attachments

/** The form dialog's primary button (used by FormContent): runs the action, then closes the dialog. */
class ButtonSupport(private val onPrimaryClick: () -> Unit, private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPrimaryClick()
        onCancel()
    }
}
