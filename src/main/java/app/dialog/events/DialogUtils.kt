package app.dialog.events

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows a dialog event on a screen's context (the view models' message events, `ContextDialogHandler`). */
object DialogUtils {
    /**
     * The event's title and message, its positive button (OK when it names none) and its negative
     * button when it names one; its callbacks run as the dialog is shown, answered, cancelled and
     * dismissed. An event with a subtitle is read as the first commit reads one into its
     * confirmation dialog (`PairingFinalizationLambda`): `messageRes` is the title, `subtitleRes`
     * the message, `iconRes` the first button's text and `buttonRes` the second's, which cancels.
     */
    @JvmStatic
    fun showActionDialog(context: Context, event: BaseDialogEvent) {
        val subtitle = event.subtitleRes
        val builder = AlertDialog.Builder(context)
            .setTitle(event.titleRes?.let(context::getString) ?: event.titleString
                ?: event.messageRes?.takeIf { subtitle != null }?.let(context::getString))
            .setMessage((subtitle ?: event.messageRes)?.let(context::getString) ?: event.messageString ?: event.body)
            .setCancelable(event.isDismissible)
            .setPositiveButton(event.positiveButtonRes ?: event.iconRes?.takeIf { subtitle != null } ?: android.R.string.ok) { _, _ ->
                (event.positiveAction ?: event.onPositive ?: event.onPrimary ?: event.onNeutral)?.invoke()
            }
            .setOnCancelListener { event.onCancel?.invoke() }
            .setOnDismissListener { event.onDismiss?.invoke() }
        event.negativeButtonRes?.let { label ->
            builder.setNegativeButton(label) { _, _ -> (event.negativeAction ?: event.onNegative)?.invoke() }
        } ?: event.buttonRes?.let { label -> builder.setNegativeButton(label) { _, _ -> event.onCancel?.invoke() } }
        builder.show()
        event.onShownCallback?.invoke()
    }

    /**
     * A client-side error (`ContextTypeHandler`): the event's icon, title and message, its
     * positive button (OK when it names none) and its negative button when it names one; its
     * visibility callback hears the dialog shown and dismissed.
     */
    @JvmStatic
    fun showClientErrorDialog(context: Context, event: DialogEventBase) {
        val builder = AlertDialog.Builder(context)
            .setTitle(event.titleRes?.let(context::getString) ?: event.titleString)
            .setMessage(event.messageRes?.let(context::getString) ?: event.messageString)
            .setPositiveButton(event.positiveButtonRes ?: android.R.string.ok) { _, _ ->
                (event.onPositive ?: event.onPrimary ?: event.onNeutral)?.invoke()
            }
            .setOnDismissListener { event.onVisibilityChange?.invoke(false) }
        event.iconRes?.let(builder::setIcon)
        event.negativeButtonRes?.let { label -> builder.setNegativeButton(label) { _, _ -> event.onNegative?.invoke() } }
        builder.show()
        event.onVisibilityChange?.invoke(true)
    }
}
