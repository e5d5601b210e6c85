/*
 * Bridges platform dialog cancellation to a DialogState.
 */
package app.ui.components2;

import android.content.DialogInterface;

// Delegates onCancel to the captured DialogState's cancelListener callback.
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogState dialogState;

    public DialogCancelListener(DialogState dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // getCancelListener is called anew on every cancel, so whichever callback the DialogState
        // holds at that moment is the one run.
        dialogState.getCancelListener().invoke();
    }
}
