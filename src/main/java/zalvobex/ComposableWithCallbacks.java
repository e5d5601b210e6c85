package zalvobex;

import app.di.modules.ComposeUtils;

import Tk.G_2;

import androidx.compose.runtime.Composer;

import kl.a_2;
import kl.o_2;

// Composable lambda that forwards two callbacks, two strings and the default bits to LocationPrompt.showPrompt.
public final class ComposableWithCallbacks implements o_2 {
    public final a_2 leftAction;
    public final a_2 rightAction;
    public final String titleText;
    public final String bodyText;
    public final int changedBits;
    public final int defaultBits;

    public ComposableWithCallbacks(a_2 leftAction, a_2 rightAction, String titleText,
                                   String bodyText, int changedBits, int defaultBits) {
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object u(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        ((Integer) changed).getClass();
        // Setting bit 0 of the changed flags forces the callee to recompose instead of skipping;
        // updateChangedFlags then remaps the caller's bits for the callee's slots.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        String bodyText = this.bodyText;
        int defaultBits = this.defaultBits;
        // The argument order must match showPrompt's parameter order exactly, since all slots are
        // positional and two share the a_2 type.
        LocationPrompt.INSTANCE.showPrompt(leftAction, rightAction, titleText, bodyText);
        // The return value is a unit marker; callers ignore it.
        return G_2.a;
    }
}
