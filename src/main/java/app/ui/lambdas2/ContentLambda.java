/*
 * Captures the arguments of MessageSendPolicy.showDialog so that Compose can replay the call as a
 * (Composer, Int) function, passing the stored flag, dialog holder, value and modifier unchanged
 * together with the supplied Composer.
 */
package app.ui.lambdas2;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composables.DialogHolder;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final DialogHolder dialogHolder;
    public final int value;
    public final Modifier modifier;
    public final int changedFlags;

    public ContentLambda(boolean flag, DialogHolder dialogHolder, int value, Modifier modifier, int changedFlags) {
        this.flag = flag;
        this.dialogHolder = dialogHolder;
        this.value = value;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke( Object composerArg,  Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags is sent with bit 0 set, so a stored 0 arrives as 1 before O0_2.d is
        // applied; the caller's int argument is only unboxed.
        MessageSendPolicy.showDialog(
                this.flag,
                this.dialogHolder,
                this.value,
                this.modifier,
                composer,
                O0_2.d(this.changedFlags | 1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
