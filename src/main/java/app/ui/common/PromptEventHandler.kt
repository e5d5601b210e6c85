package app.ui.common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.core.Event
import app.dialog.events.DialogEventCallbacks

/**
 * Shows each prompt a view model posts, once, as a dialog whose answers run the prompt's actions.
 */
class PromptEventHandler(private val context: Context?) : Observer<Event<DialogEventCallbacks>> {
    override fun onChanged(value: Event<DialogEventCallbacks>) {
        val prompt = value.consume() ?: return
        val context = context ?: return
        AlertDialog.Builder(context)
            .setPositiveButton(android.R.string.ok) { _, _ -> prompt.positiveAction?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> prompt.negativeAction?.invoke() }
            .setOnDismissListener { prompt.onDismiss?.invoke() }
            .show()
        prompt.onShownCallback?.invoke()
    }
}
