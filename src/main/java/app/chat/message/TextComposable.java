/*
 * Restart lambda for a text input composable. It hands the captured text, change callback and two
 * actions to ComposableUtils.render, together with the Composer and the changed mask. The mask
 * first has its lowest bit set and is passed through updateChangedFlags.
 */
package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class TextComposable implements Function2 {

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final String text;

    public final Function1 onTextChange;

    public final int changed;

    /**
     * The constructor takes the text first and the changed mask last, an order that differs from
     * the field declarations.
     */
    public TextComposable(String text, Function1 onTextChange, Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ComposableUtils.render(this.text, this.onTextChange, this.primaryAction, this.secondaryAction, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
