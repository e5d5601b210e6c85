package app.ui.common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.core.Event
import app.dialog.events.BaseDialogEvent

/**
 * Shows each dialog event a view model posts, once, as a dialog on the screen's context.
 */
class MessageEventHandler(private val context: Context?) : Observer<Event<BaseDialogEvent>> {
    override fun onChanged(value: Event<BaseDialogEvent>) {
        val event = value.consume() ?: return
        context?.let { showDialogEvent(it, event) }
    }
}

/**
 * The event's title and message, its positive button (OK when it names none) and its negative
 * button when it names one; its callbacks run as the dialog is shown, answered, cancelled and
 * dismissed (read from the event's own properties, which a subclass may override).
 */
fun showDialogEvent(context: Context, event: BaseDialogEvent) {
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
