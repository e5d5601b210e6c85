package app.ui.common

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Observer
import app.core.Event

/**
 * Shows each feedback notice a view model posts (its `messageModelEvents`), once, as a short centred
 * toast of its text, as the observer of that stream, `ContextEventHandler`, does through
 * chat's `MediaPickerComposables.showFeedbackToast`: the description, else the title.
 */
class NoticeEventHandler(private val context: Context?) : Observer<Event<IconConfig>> {
    override fun onChanged(value: Event<IconConfig>) {
        val notice = value.consume() ?: return
        val context = context ?: return
        val text = notice.contentDescription ?: notice.titleResId?.let(context::getString) ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}
