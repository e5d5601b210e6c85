package app.ui.components2;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function0;

// Click listener used by DialogState's OK button: invokes the captured action, then dismisses the
// DialogState's backing dialog if present.
public final class ConfirmDismissClickListener implements View.OnClickListener {
    public final Function0 onConfirm;
    public final DialogState dialogState;

    public ConfirmDismissClickListener(Function0 onConfirm, DialogState dialogState) {
        this.onConfirm = onConfirm;
        this.dialogState = dialogState;
    }

    /**
     * The action runs before the dismiss, so the callback still sees the dialog open. A null
     * action only dismisses.
     */
    @Override
    public final void onClick(View v) {
        Function0 action = onConfirm;
        if (action != null) {
            action.invoke();
        }
        AlertDialog handle = dialogState.getDialog();
        // When no dialog handle has been attached yet, the click runs the action only.
        if (handle != null) {
            handle.dismiss();
        }
    }
}
