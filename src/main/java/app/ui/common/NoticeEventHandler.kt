package app.ui.common

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import app.core.Event

/**
 * Shows each warning a view model posts as a status message, once, as a toast of its text (the
 * warning's resource id names a string); other status messages carry no text and show nothing.
 */
class NoticeEventHandler(private val context: Context?) : Observer<Event<StatusMessage>> {
    override fun onChanged(value: Event<StatusMessage>) {
        val message = value.consume() as? WarningMessage ?: return
        val text = message.iconResId ?: return
        context?.let { Toast.makeText(it, text, Toast.LENGTH_LONG).show() }
    }
}
