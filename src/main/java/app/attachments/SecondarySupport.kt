package app.attachments

/** The form dialog's secondary button (used by FormContent): runs the action, then closes the dialog. */
class SecondarySupport(private val onSecondaryClick: () -> Unit, private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSecondaryClick()
        onCancel()
    }
}
