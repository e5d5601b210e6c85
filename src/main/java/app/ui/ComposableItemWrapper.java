/*
 * Renders one stored item as a Function2 with the given Composer. Variant 0 renders a BadgeState
 * through ContentContainer, and any other variant renders an ItemModel through ItemComposable.
 * Both pass changed | 1 through updateChangedFlags, and the Integer argument is ignored.
 */
package app.ui;

import app.di.modules.ComposeUtils;
import badge.BadgeState;
import items.ItemComposable;
import items.ItemModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableItemWrapper implements Function2 {
    public final int changed;
    /**
     * Must be a BadgeState for variant 0 and an ItemModel otherwise, or the cast in invoke throws.
     */
    public final Object item;
    // Selects which body invoke runs.
    public final int variant;

    public ComposableItemWrapper(Object obj, int i, int i2) {
        this.variant = i2;
        this.item = obj;
        // The constructor takes the item first, then the change flags, then the variant.
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is set. For example, changed 2 becomes 3 before
                // updateChangedFlags.
                i = this.changed | 1;
                ContentContainer.ContentContainer((BadgeState) this.item, composer, ComposeUtils.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ItemComposable.render((ItemModel) this.item, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
