package app.ui.common

import android.content.Context
import androidx.lifecycle.Observer
import app.core.Event
import app.dialog.events.DialogEventCallbacks

/**
 * Shows each prompt a view model posts, once, through `ContextTypeHandler`.
 */
class PromptEventHandler(private val context: Context?) : Observer<Event<DialogEventCallbacks>> {
    override fun onChanged(value: Event<DialogEventCallbacks>) {
        ContextTypeHandler(context).invoke(value)
    }
}
