/*
 * Dialog dismiss handler that invokes the held function once per dismiss; there is no null check
 * here, so a null function throws NullPointerException on dismiss.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class NullableDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 nullableCallback;

    public NullableDismissListener(Function0 nullableCallback) {
        this.nullableCallback = nullableCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        nullableCallback.invoke();
    }
}
