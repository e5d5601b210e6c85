package app.ui.components2;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function0;

// Click listener used by DialogState's Cancel button: invokes the captured action, then dismisses
// the DialogState's backing dialog if present.
public final class CancelDismissClickListener implements View.OnClickListener {
    public final Function0 onConfirm;
    public final DialogState dialogState;

    public CancelDismissClickListener(Function0 onConfirm, DialogState dialogState) {
        this.onConfirm = onConfirm;
        this.dialogState = dialogState;
    }

    /**
     * This behaves the same as the OK listener: the action runs first, then the dialog is
     * dismissed if a handle exists. A null action still dismisses.
     */
    @Override
    public final void onClick(View v) {
        Function0 action = onConfirm;
        if (action != null) {
            action.invoke();
        }
        AlertDialog handle = dialogState.getDialog();
        if (handle != null) {
            handle.dismiss();
        }
    }
}
