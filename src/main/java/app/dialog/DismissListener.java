/*
 * Dialog dismiss handler that calls execute on the held DismissCallback each time the dialog is
 * dismissed; the dialog argument is ignored.
 */
package app.dialog;

import app.ui.DismissCallback;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DismissCallback dismissCallback;

    public DismissListener(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dismissCallback.execute();
    }
}
