package zalvobex;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards two callbacks, two strings and the default bits to LocationPrompt.showPrompt.
public final class ComposableWithCallbacks implements Function2 {
    public final Function0 leftAction;
    public final Function0 rightAction;
    public final String titleText;
    public final String bodyText;
    public final int changedBits;
    public final int defaultBits;

    public ComposableWithCallbacks(Function0 leftAction, Function0 rightAction, String titleText,
                                   String bodyText, int changedBits, int defaultBits) {
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        ((Integer) changed).getClass();
        // Setting bit 0 of the changed flags forces the callee to recompose instead of skipping;
        // updateChangedFlags then remaps the caller's bits for the callee's slots.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        String bodyText = this.bodyText;
        int defaultBits = this.defaultBits;
        // The argument order must match showPrompt's parameter order exactly, since all slots are
        // positional and two share the Function0 type.
        LocationPrompt.INSTANCE.showPrompt(leftAction, rightAction, titleText, bodyText);
        // The return value is a unit marker; callers ignore it.
        return Unit.INSTANCE;
    }
}
