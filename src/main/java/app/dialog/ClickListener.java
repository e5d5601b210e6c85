/*
 * Dialog click handler that runs the held ActionCallback on every click, whichever button index or
 * dialog raised it.
 */
package app.dialog;

import actions.ActionCallback;

import android.content.DialogInterface;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final ActionCallback callback;

    public ClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        callback.execute();
    }
}
