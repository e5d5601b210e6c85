/*
 * Adapts a two-argument (Composer, Integer) Function2 call into ShareLiveLocationDialogScreen with
 * the captured onDismiss, and returns Unit on each call.
 */
package app.ui.livelocation;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

// Smaller wrapper that forwards an `onDismiss` function to ShareLiveLocationDialogScreenKt.
public final class DismissDialogLambda implements Function2 {
    public final Function1 onDismiss;
    public final int changedBits;

    public DismissDialogLambda(int changedBits, Function1 onDismiss) {
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).intValue();
        // Bit 0 of the captured flags is forced on before they reach updateChangedFlags, so 6
        // becomes 7 and 7 stays 7.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        ShareLiveLocationDialogScreenKt.ShareLiveLocationDialogScreen(onDismiss);
        return Unit.INSTANCE;
    }
}
