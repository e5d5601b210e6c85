package app.ui.common

import android.content.Context
import androidx.lifecycle.Observer
import app.core.Event
import app.dialog.events.BaseDialogEvent

/**
 * Shows each dialog event a view model posts, once, as a dialog on the screen's context.
 */
class MessageEventHandler(private val context: Context?) : Observer<Event<BaseDialogEvent>> {
    override fun onChanged(value: Event<BaseDialogEvent>) {
        ContextDialogHandler(context).invoke(value)
    }
}
