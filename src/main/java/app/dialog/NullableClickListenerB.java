/*
 * Dialog click handler that invokes the held function on every click, for any button index; a null
 * function is allowed and turns the click into a no-op.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class NullableClickListenerB implements DialogInterface.OnClickListener {
    public final Function0 nullableCallback;

    public NullableClickListenerB(Function0 nullableCallback) {
        this.nullableCallback = nullableCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (nullableCallback != null) {
            nullableCallback.invoke();
        }
    }
}
