/*
 * Builds a custom AlertDialog from an inflated layout. The constructor shows or hides the icon,
 * title, message, checkbox and buttons depending on which arguments are given. It then wires the
 * clicks and cancel/dismiss callbacks and creates the dialog with a transparent inset background.
 * Text comes from resolveText, and all building happens only when a context is passed.
 */
package app.ui.components2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.dialog.DismissAction
import app.dialog.events.DismissEvent
import app.R
import util.UnitConversions as DisplayUtils

class MessageDialog {
    val context: Context?
    val cancelListener: (() -> Unit)?
    val dismissListener: (() -> Unit)?
    lateinit var dialog: AlertDialog

    /**
     * With a null context nothing is inflated and dialog is never assigned, so reading dialog
     * later throws UninitializedPropertyAccessException. The dialog is created here but not shown.
     */
    constructor(
        context: Context? = null,
        @DrawableRes iconId: Int? = null,
        title: String? = null,
        @StringRes titleId: Int? = null,
        message: String? = null,
        @StringRes messageId: Int? = null,
        @StringRes positiveButtonTextId: Int? = null,
        @StringRes negativeButtonTextId: Int? = null,
        @StringRes checkBoxId: Int? = null,
        actionHandler: ((Boolean) -> Unit)? = null,
        positiveEvent: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null,
        dismissAction: DismissAction? = null,
        dismissEvent: DismissEvent? = null
    ) {
        this.context = context
        this.cancelListener = cancelListener
        this.dismissListener = dismissEvent
        context?.let {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.message_dialog, null,)
            val iv = dialogLayout.findViewById<ImageView>(R.id.imageView)
            val tv = dialogLayout.findViewById<TextView>(R.id.textViewTitle)
            val tv2 = dialogLayout.findViewById<TextView>(R.id.textViewMessage)
            val btnP = dialogLayout.findViewById<Button>(R.id.btnPositive)
            val btnN = dialogLayout.findViewById<Button>(R.id.btnNegative)
            val spButtonSpace = dialogLayout.findViewById<Space>(R.id.buttonSpace)
            val checkBox = dialogLayout.findViewById<CheckBox>(R.id.dialog_checkbox)
            val builder = AlertDialog.Builder(context)

            if (iconId != null) {
                iv.setImageResource(iconId)
                iv.visibility = View.VISIBLE
            } else {
                iv.visibility = View.GONE
            }

            val titleToShow = resolveText(title,  titleId)
            if (titleToShow != null) {
                tv.text = titleToShow
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }

            val messageToShow = resolveText(message, messageId)
            if (messageToShow != null) {
                tv2.text = messageToShow
                tv2.visibility = View.VISIBLE
            } else {
                tv2.visibility = View.GONE
            }

            // Buttons and the checkbox take only resource ids, so each appears only when its id is
            // given; the literal passed is always null.
            resolveText(null, positiveButtonTextId)?.let {
                btnP.text = it
                btnP.visibility = View.VISIBLE
                // Reads the checkbox state at click time even when the checkbox is hidden, then
                // dismisses, which also fires any dismiss listener set below.
                btnP.setOnClickListener {
                    actionHandler?.invoke(checkBox.isChecked)
                    dialog.dismiss()
                }
            } ?: run {
                btnP.visibility = View.GONE
            }

            resolveText(null, checkBoxId)?.let {
                checkBox.text = it
                checkBox.visibility = View.VISIBLE
            } ?: run {
                checkBox.visibility = View.GONE
            }

            resolveText(null, negativeButtonTextId)?.let {
                btnN.text = it
                btnN.visibility = View.VISIBLE
                btnN.setOnClickListener {
                    positiveEvent?.invoke()
                    dialog.dismiss()
                }
            } ?: run {
                btnN.visibility = View.GONE
            }

            // The spacer is only turned on here, when both buttons show; otherwise it keeps the
            // visibility from the layout.
            if (btnN.visibility == View.VISIBLE && btnP.visibility == View.VISIBLE) {
                spButtonSpace.visibility = View.VISIBLE
            }

            builder.setView(dialogLayout)

            // The lambda reads the stored field. Android calls it when the dialog is cancelled,
            // not when a button calls dismiss().
            if (cancelListener != null) {
                builder.setOnCancelListener { this.cancelListener?.invoke() }
            }

            if (dismissAction != null) {
                builder.setOnDismissListener { dismissAction.invoke() }
            }

            dialog = builder.create()

            val shape = ColorDrawable(Color.TRANSPARENT)
            // The window background is a transparent drawable inset on every side by
            // DisplayUtils.dpToPx(18), leaving that margin around the custom layout.
            val inset = InsetDrawable(shape, DisplayUtils.dpToPx(18))
            dialog.window?.setBackgroundDrawable(inset)
        }
    }

    // A resource id wins over the literal text when it resolves to a string.
    fun resolveText(literal: String?, resId: Int?): String? =
        when {
            // With no context, getString is skipped and the literal is returned. When resId is
            // null the literal is returned as is, so if both are null the result is null and the
            // caller hides the view.
            resId != null -> context?.getString(resId) ?: literal
            else          -> literal
        }
}
