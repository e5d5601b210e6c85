/*
 * Holds a dialog's content and handlers: an icon, resource or literal text for title and message,
 * button labels and optional callbacks, all null by default.
 */
package app.dialog.events

/**
 * All five DialogEvent constructor arguments are passed as null.
 */
abstract class DialogEventBase(
    val iconRes: Int? = null,
    val titleRes: Int? = null,
    val titleString: String? = null,
    val messageRes: Int? = null,
    val messageString: String? = null,
    val positiveButtonRes: Int? = null,
    val negativeButtonRes: Int? = null,
    val onPrimary: (() -> Unit)? = null,
    open val onPositive: (() -> Unit)? = null,
    open val onNeutral: (() -> Unit)? = null,
    val onNegative: (() -> Unit)? = null,
    open val onVisibilityChange: ((Boolean) -> Unit)? = null,
    val titleIcon: Int? = null,
) : DialogEvent(null, null, null, null, null) {
    /**
     * Has no default, so it must be assigned before its first read, which otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onTextChanged: (String) -> Unit

    /** What cancelling the dialog runs (the business payment prompt's). */
    open val onCancel: (() -> Unit)? = null
}
