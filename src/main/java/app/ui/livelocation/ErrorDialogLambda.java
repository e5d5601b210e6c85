/*
 * Captures two strings and three callbacks so that a later (Composer, Integer) call can draw
 * ShareLiveLocationDialogContent with them, and returns Unit each time. Every field is final, so
 * the values are fixed when the instance is built.
 */
package app.ui.livelocation;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

// Composable lambda with 2 strings, 2 no-arg callbacks + 1 Function1 + an int
public final class ErrorDialogLambda implements Function2 {
    public final String titleText;
    public final String messageText;
    public final Function1 onConfirm;
    public final Function0 onCancel;
    public final Function0 confirmLabel;
    public final int changedBits;

    /**
     * changedBits comes last and is used only for the flag update. The other five arguments go to
     * the dialog content in this same order.
     */
    public ErrorDialogLambda(String titleText, String messageText, Function1 onConfirm,
                             Function0 onCancel, Function0 confirmLabel, int changedBits) {
        this.titleText = titleText;
        this.messageText = messageText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.confirmLabel = confirmLabel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).intValue();
        // Bit 0 is ORed in, so changedBits 8 gives 9.
        int d1 = ComposeUtils.updateChangedFlags(changedBits | 1);
        // onCancel and confirmLabel are both Function0, so swapping them compiles; keep the order
        // aligned with the callee's parameters.
        ShareLiveLocationDialogScreenKt.ShareLiveLocationDialogContent(titleText, messageText,
                                                                        onConfirm, onCancel,
                                                                        confirmLabel);
        return Unit.INSTANCE;
    }
}
