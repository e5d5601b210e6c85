package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import functions.Action0;
import functions.Action2;

import kotlin.jvm.functions.Function1;

/**
 * Replays render with the captured text, change callback and both actions.
 */
public final class TextComposable implements Action2 {

    public final Action0 primaryAction;

    public final Action0 secondaryAction;

    public final String text;

    public final Function1 onTextChange;

    public final int changed;

    public TextComposable(String text, Function1 onTextChange, Action0 primaryAction, Action0 secondaryAction, int changed) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments must be a Composer and an Integer. The Integer's value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags go last, after the composer, with bit 0 forced on.
        ComposableUtils.render(this.text, this.onTextChange, this.primaryAction, this.secondaryAction, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
