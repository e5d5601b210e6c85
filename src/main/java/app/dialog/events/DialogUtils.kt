package app.dialog.events

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog.NullableClickListenerD
import app.dialog.NullableDismissListener
import app.ui.components2.InfoDialog

/** Shows a dialog event on a screen's context (the view models' message events, `ContextDialogHandler`). */
object DialogUtils {
    /**
     * The event's icon, title and message, its positive button (OK when it names none) and its negative
     * button when it names one; its callbacks run as the dialog is shown, answered, cancelled and
     * dismissed. An event with a subtitle is read as the app reads one into its
     * confirmation dialog (`PairingFinalizationLambda`): `messageRes` is the title, `subtitleRes`
     * the message, `iconRes` the first button's text and `buttonRes` the second's, which cancels.
     */
    @JvmStatic
    fun showActionDialog(context: Context, event: BaseDialogEvent) {
        val subtitle = event.subtitleRes
        val builder = AlertDialog.Builder(context)
            .setTitle(event.titleRes?.let(context::getString) ?: event.titleString
                ?: event.messageRes?.takeIf { subtitle != null }?.let(context::getString))
            .setMessage((subtitle ?: event.messageRes)?.let(context::getString) ?: event.messageString ?: event.body)
            .setCancelable(event.isDismissible)
            .setPositiveButton(event.positiveButtonRes ?: event.iconRes?.takeIf { subtitle != null } ?: android.R.string.ok,
                NullableClickListenerD(event.positiveAction ?: event.onPositive ?: event.onPrimary ?: event.onNeutral))
            .setOnCancelListener { RetryCallbackAction(event).invoke() }
        event.onDismiss?.let { builder.setOnDismissListener(NullableDismissListener(it)) }
        event.iconRes?.takeIf { subtitle == null }?.let(builder::setIcon)
        event.negativeButtonRes?.let { label ->
            builder.setNegativeButton(label, NullableClickListenerD(event.negativeAction ?: event.onNegative))
        } ?: event.buttonRes?.let { label -> builder.setNegativeButton(label, NullableClickListenerD(event.onCancel)) }
        builder.show()
        event.onShownCallback?.invoke()
    }

    /**
     * A client-side error (`ContextTypeHandler`): `InfoDialog`, whose parameters are the
     * event's fields in their order (icon, title, message, the two buttons' texts and the four callbacks;
     * an event that sets its buttons' actions and cancel as the other dialog events do, the business
     * payment prompt, has those run); its visibility callback hears the dialog shown.
     */
    @JvmStatic
    fun showClientErrorDialog(context: Context, event: DialogEventBase) {
        InfoDialog(context, event.iconRes, event.titleString, event.titleRes, event.messageString, event.messageRes,
            event.positiveButtonRes, event.negativeButtonRes, event.onPrimary ?: event.positiveAction,
            event.onPositive ?: event.negativeAction, event.onNeutral ?: event.onCancel, event.onNegative).dialog?.show()
        event.onVisibilityChange?.invoke(true)
    }
}
