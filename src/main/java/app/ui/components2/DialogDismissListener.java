/*
 * Bridges a platform dialog's dismiss event to a Kotlin no-argument function.
 */
package app.ui.components2;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

// Forwards DialogInterface onDismiss to a captured dismiss callback (Function0).
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 onDismiss;

    public DialogDismissListener(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The DialogInterface argument is ignored; the same callback runs for whichever dialog
        // this listener is attached to.
        onDismiss.invoke();
    }
}
