/*
 * Dialog cancel handler: each cancel event invokes the onConfirm function of the held
 * ConfirmationDialog, and the dialog argument is not used.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CancelListenerB implements DialogInterface.OnCancelListener {
    public final ConfirmationDialog cancelCallback;

    public CancelListenerB(ConfirmationDialog cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        cancelCallback.onConfirm.invoke();
    }
}
