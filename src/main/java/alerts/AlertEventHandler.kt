package alerts

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import app.core.Event
import app.dialog.events.BaseDialogEvent
import app.dialog.events.DialogUtils

/**
 * Shows the short notices a view model posts (its snackbar events), once each: a notice that asks
 * for an answer is a dialog, any other a toast of the given length.
 */
class AlertEventHandler(private val context: Context?, private val length: Int) : Observer<Event<BaseDialogEvent>> {
    override fun onChanged(value: Event<BaseDialogEvent>) {
        val event = value.consume() ?: return
        val context = context ?: return
        if (event.positiveAction != null || event.onPositive != null || event.negativeAction != null) {
            DialogUtils.showActionDialog(context, event)
            return
        }
        val text = event.messageRes?.let(context::getString) ?: event.messageString ?: event.body
            ?: event.titleRes?.let(context::getString) ?: event.titleString ?: return
        Toast.makeText(context, text, length).show()
        event.onShownCallback?.invoke()
    }
}
