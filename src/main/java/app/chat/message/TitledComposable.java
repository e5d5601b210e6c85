/*
 * Restart lambda for the toolbar. Each invocation renders ToolbarKt.Toolbar with the captured
 * modifier, title, subtitle and click action.
 */
package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledComposable implements Function2 {

    public final Modifier modifier;

    public final String title;

    public final String subtitle;

    public final int changed;

    public final Function0 onClick;

    public final int defaults;

    /**
     * In this constructor, the click action comes before both integer masks, unlike the argument
     * order Toolbar receives.
     */
    public TitledComposable(Modifier modifier, String title, String subtitle, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other object makes this cast throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ToolbarKt.Toolbar(this.modifier, this.title, this.subtitle, this.onClick);
        return Unit.INSTANCE;
    }
}
