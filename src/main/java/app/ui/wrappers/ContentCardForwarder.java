/*
 * Replays CardComposables.ContentCard with the weight, card state, click callback and the selected
 * and enabled flags captured at construction, using the first invoke argument as the Composer.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContentCardForwarder implements Function2 {

    public final Function0 onClick;
    public final float weight;
    public final CardState cardState;
    public final boolean selected;
    public final boolean enabled;
    public final int changed;

    /**
     * The change mask is the second argument and the two booleans come last, selected before
     * enabled; swapping them at a call site silently swaps the two flags.
     */
    public ContentCardForwarder(float f, int i, CardState cardState, Function0 callback, boolean z, boolean z2) {
        this.cardState = cardState;
        this.selected = z;
        this.enabled = z2;
        this.onClick = callback;
        this.weight = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The callee's order differs from the constructor's: the adjusted flags come second and
        // the Composer fourth.
        CardComposables.ContentCard(this.weight, ComposeUtils.updateFlags(this.changed | 1), this.cardState, composer, this.onClick, this.selected, this.enabled);
        return Done.INSTANCE;
    }
}
