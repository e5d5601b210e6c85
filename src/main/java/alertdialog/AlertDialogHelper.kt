/*
 * Builds a progress dialog from an inflated layout, lets callers change its message text and
 * reacts when it is dismissed. The constructor keeps the message TextView and registers a
 * DismissListener holding this object, so a dismissal reaches execute and then onDismiss. With a
 * null context nothing is inflated, dialog stays null, and setMessage only records its arguments.
 */
package alertdialog

import android.content.Context
import app.R
import app.dialog.DismissListener
import app.ui.DismissCallback
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class AlertDialogHelper(private val context: Context?) : DismissCallback {
    /**
     * Null exactly when the constructor received a null context, so callers must check it before
     * showing.
     */
    val dialog: AlertDialog?
    private var messageView: TextView? = null
    private var message: String? = null
    private var messageResId: Int? = null
    var onDismiss: (() -> Unit)? = null

    init {
        if (context != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.item_overlay_progress, null)

            messageView = dialogView.findViewById(R.id.message)
            val resolvedMessage = this.messageResId?.let { context.getString(it) } ?: this.message
            if (resolvedMessage != null && messageView != null) {
                messageView?.text = resolvedMessage
            }

            val builder = AlertDialog.Builder(context, R.style.ProgressDialogTheme)
            builder.setView(dialogView)
            // With cancelable off, the back key and outside taps cannot close it; only code that
            // dismisses it ends it.
            builder.setCancelable(false)
            builder.setOnDismissListener(DismissListener(this))
            dialog = builder.create()
        } else {
            dialog = null
        }
    }

    /** Runs the dismiss callback, when the dialog is dismissed. */
    override fun execute() {
        onDismiss?.invoke()
    }

    /**
     * A resource id wins over the plain string: with both given, the text comes from
     * context.getString(messageResId). The text is applied only while a message view exists.
     */
    fun setMessage(message: String?, messageResId: Int?) {
        this.messageResId = messageResId
        this.message = message
        val resolvedMessage = this.messageResId?.let { context?.getString(it) } ?: this.message
        if (resolvedMessage != null && messageView != null) {
            messageView?.text = resolvedMessage
        }
    }
}
