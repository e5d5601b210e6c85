/*
 * Adapts a dialog's cancel event to the MessageDialog's cancel callback: onCancel ignores which
 * dialog fired it and invokes getCancelListener(), which it reads at cancel time.
 */
package app.ui.components2;

import android.content.DialogInterface;

public final class CancelListener
implements DialogInterface.OnCancelListener {
    public final MessageDialog dialogState;

    public CancelListener(MessageDialog messageDialog) {
        this.dialogState = messageDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialogState.getCancelListener().invoke();
    }
}
