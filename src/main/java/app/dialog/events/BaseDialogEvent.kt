/*
 * Sealed base for dialog events where each subclass fixes resource ids and callbacks; only
 * onShownCallback, onNeutral, onCancel and onDismiss are passed on to DialogEvent, with null in
 * the second slot.
 */
package app.dialog.events

sealed class BaseDialogEvent(
    val titleRes: Int? = null,
    val messageRes: Int? = null,
    open val titleString: String? = null,
    open val subtitleRes: Int? = null,
    open val body: String? = null,
    open val iconRes: Int? = null,
    open val buttonRes: Int? = null,
    override val onShownCallback: (() -> Unit)? = null,
    open val onNeutral: (() -> Unit)? = null,
    open val onCancel: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    open val isDismissible: Boolean = true,
    override val positiveAction: (() -> Unit)? = null,
    open val messageString: String? = null,
    val positiveButtonRes: Int? = null,
    val negativeButtonRes: Int? = null,
    val onPrimary: (() -> Unit)? = null,
    val onPositive: (() -> Unit)? = null,
    val onNegative: (() -> Unit)? = null,
    override val negativeAction: (() -> Unit)? = null
) : DialogEvent(onShownCallback, null, onNeutral, onCancel, onDismiss) {
    /**
     * Mutable and declared outside the constructor, so it is set after creation and never counts
     * toward a subclass's data-class equality.
     */
    var onResult: ((String) -> Unit)? = null
}
