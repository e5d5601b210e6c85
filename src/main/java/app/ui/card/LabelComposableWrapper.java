/*
 * Function2 holder that redraws EstimateItemKt.Thumbnail with the captured modifier, label and
 * count each time it is invoked.
 */
package app.ui.card;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LabelComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final String label;
    /**
     * Boxed, so a null count is passed on to Thumbnail unchanged.
     */
    public final Integer count;
    public final int changedFlags;

    public LabelComposableWrapper(Modifier modifier, String label, Integer count, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.count = count;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        EstimateItemKt.Thumbnail(this.modifier, this.label, this.count);
        return Unit.INSTANCE;
    }
}
