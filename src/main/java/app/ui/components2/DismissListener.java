package app.ui.components2;

import android.content.DialogInterface;

/**
 * Forwards a dialog dismiss to the given action, ignoring which dialog was dismissed.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final kl.a_2 onDismissAction;

    public DismissListener(kl.a_2 onDismissAction) {
        this.onDismissAction = onDismissAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismiss, and the action's result is discarded.
        this.onDismissAction.c();
    }
}
