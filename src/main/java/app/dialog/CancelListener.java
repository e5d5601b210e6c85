/*
 * Dialog cancel handler that forwards each cancel event to the cancel function exposed by the held
 * MessageDialog; the dialog argument is ignored.
 */
package app.dialog;

import android.content.DialogInterface;
import app.ui.components2.MessageDialog;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final MessageDialog cancelCallback;

    public CancelListener(MessageDialog cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        cancelCallback.getCancelListener().invoke();
    }
}
