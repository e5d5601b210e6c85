/*
 * Bridges a DialogInterface dismiss event to a Kotlin Function0: onDismiss ignores the dialog
 * argument and invokes the stored action each time the dialog is dismissed.
 */
package app.ui.components2;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final kotlin.jvm.functions.Function0 onDismissAction;

    public DismissListener(kotlin.jvm.functions.Function0 onDismissAction) {
        this.onDismissAction = onDismissAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.onDismissAction.invoke();
    }
}
