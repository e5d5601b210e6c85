package app.dialog.events

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows a dialog event on a screen's context (the view models' message events, `ContextDialogHandler`). */
object DialogUtils {
    /**
     * The event's title and message, its positive button (OK when it names none) and its negative
     * button when it names one; its callbacks run as the dialog is shown, answered, cancelled and
     * dismissed.
     */
    @JvmStatic
    fun showActionDialog(context: Context, event: BaseDialogEvent) {
        val builder = AlertDialog.Builder(context)
            .setTitle(event.titleRes?.let(context::getString) ?: event.titleString)
            .setMessage(event.messageRes?.let(context::getString) ?: event.messageString ?: event.body)
            .setCancelable(event.isDismissible)
            .setPositiveButton(event.positiveButtonRes ?: event.buttonRes ?: android.R.string.ok) { _, _ ->
                (event.positiveAction ?: event.onPositive ?: event.onPrimary ?: event.onNeutral)?.invoke()
            }
            .setOnCancelListener { event.onCancel?.invoke() }
            .setOnDismissListener { event.onDismiss?.invoke() }
        event.negativeButtonRes?.let { label ->
            builder.setNegativeButton(label) { _, _ -> (event.negativeAction ?: event.onNegative)?.invoke() }
        }
        builder.show()
        event.onShownCallback?.invoke()
    }
}
