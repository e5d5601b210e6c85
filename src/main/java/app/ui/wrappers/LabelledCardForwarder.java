/*
 * Replays CardComposables.LabelledCard with the weight, card state, click callback and the
 * selected and enabled flags captured at construction, in the same argument order
 * ContentCardForwarder uses.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LabelledCardForwarder implements Function2 {

    public final float weight;
    public final CardState cardState;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    /**
     * The second constructor argument is the change mask; selected is the first boolean and
     * enabled the second.
     */
    public LabelledCardForwarder(float f, int i, CardState cardState, Function0 callback, boolean z, boolean z2) {
        this.cardState = cardState;
        this.selected = z;
        this.enabled = z2;
        this.weight = f;
        this.onClick = callback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are computed by forcing bit 0 and passing the mask through updateFlags; the
        // Composer goes fourth and the second invoke argument is ignored.
        CardComposables.LabelledCard(this.weight, ComposeUtils.updateFlags(this.changed | 1), this.cardState, composer, this.onClick, this.selected, this.enabled);
        return Done.INSTANCE;
    }
}
