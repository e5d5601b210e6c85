/*
 * Builds an AlertDialog from an inflated custom layout, showing the icon, title, message and each
 * of two buttons only when their values resolve, and hiding the rest. All the work happens in the
 * init block, which stores the created dialog in the DialogState property. With no context,
 * nothing is inflated and the dialog stays null. Button clicks and the dialog's cancel and dismiss
 * events go through listener objects that get the callbacks and this instance.
 */
package app.ui.components2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.R
import util.UnitConversions.dpToPx

class InfoDialog (
    val context: Context? = null,
    icon : Int? = null,
    title : String? = null,
    titleRes : Int? = null,
    message : String? = null,
    messageRes: Int? = null,
    buttonPositiveRes : Int? = null,
    buttonNegativeRes : Int? = null,
    onPositiveClick : (() -> Unit)? = null,
    onPositiveDismissClick : (() -> Unit)? = null,
    val onNegativeCancelClick: (() -> Unit)? = null,
    onNegativeDismissClick: (() -> Unit)? = null,
    val onDismissClick: (() -> Unit)? = null,
) : DialogState {
    /**
     * Null until the init block runs with a non-null context.
     */
    override var dialog : AlertDialog? = null

    override val cancelListener: (() -> Unit)? get() = onNegativeCancelClick

    init {
        context?.let {
            val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilerLayout = layoutInflater.inflate(R.layout.dialog_info, null)
            val imgIcon = dialogBuilerLayout.findViewById<ImageView>(R.id.imgIcon)
            val tvTitle = dialogBuilerLayout.findViewById<TextView>(R.id.tvTitle)
            val tvMessage = dialogBuilerLayout.findViewById<TextView>(R.id.tvMessage)
            val btnOkCancel = onNegativeCancelClick
            val btnConfirmOk=  dialogBuilerLayout.findViewById<Button>(R.id.btnOk)
            val btnCancel = dialogBuilerLayout.findViewById<Button>(R.id.btnCancel)
            val spaceButtons = dialogBuilerLayout.findViewById<Space>(R.id.spaceButtons)
            val builder = AlertDialog.Builder(context!!)
            if(icon != null){
                imgIcon.setImageResource(icon)
                imgIcon.visibility = View.VISIBLE
            }else{
                imgIcon.visibility = View.GONE
            }

            resolveText(title, titleRes)?.also {
                tvTitle.text = it
                tvTitle.visibility = View.VISIBLE
            }?: run{
                tvTitle.visibility = View.GONE
            }

            resolveText(message, messageRes)?.also {
                tvMessage.text = it
                tvMessage.visibility = View.VISIBLE
            }?: run{
                tvMessage.visibility = View.GONE
            }

            // Buttons take no literal text, so a button stays hidden unless its resource id is
            // given and resolves through the context.
            resolveText(null, buttonPositiveRes)?.also {
                btnConfirmOk.text = it
                btnConfirmOk.visibility = View.VISIBLE
                btnConfirmOk.setOnClickListener(ConfirmDismissClickListener(onPositiveClick, this ))
            }?: run{
                btnConfirmOk.visibility = View.GONE
            }

            resolveText(null, buttonNegativeRes)?.also {
                btnCancel.text = it
                btnCancel.visibility = View.VISIBLE
                btnCancel.setOnClickListener(CancelDismissClickListener(onPositiveDismissClick, this))
            }?: run{
                btnCancel.visibility = View.GONE
            }

            // The spacer between the buttons is only switched on when both are shown; otherwise
            // its visibility is left as the layout sets it.
            if((btnCancel.visibility == View.VISIBLE) && (btnConfirmOk.visibility == View.VISIBLE)
            ){
                spaceButtons.visibility = View.VISIBLE
            }

            builder.setView(dialogBuilerLayout)

            // A cancel listener is registered only when a cancel callback was supplied. It gets
            // this instance, whose cancelListener exposes that callback.
            if(btnOkCancel != null) {
                builder.setOnCancelListener(DialogCancelListener(this ))
            }

            onNegativeDismissClick?.also {
                builder.setOnDismissListener(DialogDismissListener(it))
            }

            dialog  = builder.create()

            // An InsetDrawable with a single value insets all four sides, so the window keeps an
            // 18 dp transparent margin around the dialog's layout.
            val insetValue  = dpToPx(18)
            val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), insetValue)
            dialog!!.window?.setBackgroundDrawable(inset)
        }
    }

    // The string resource, when it resolves, takes precedence over the given text
    fun resolveText(value: String?, textRes: Int?) : String?{
        var resolvedText = value
        textRes?.apply {
            var textFromRes : String? = null
            // With no context the resource is not looked up, so the given text is returned. With
            // neither text nor resource, the result is null, which callers use to hide the view.
            context?.let {
                textFromRes = context?.getString(this)
            }
            resolvedText = textFromRes?.let { it }?: run{value}
        }
        return resolvedText
    }
}
