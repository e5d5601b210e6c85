/*
 * Shows the stored value as a Function2 through one of two composables, chosen by variant. Variant
 * 0 shows an Integer through NumberText.show, and any other variant shows a String through
 * ItemLabel.show. Both pass changed | 1 through updateChangedFlags and ignore the Integer
 * argument.
 */
package app.ui;

import app.di.modules.ComposeUtils;
import items.ItemLabel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RetryableComposable implements Function2 {
    // Selects which body invoke runs.
    public final int variant;
    public final int changed;
    /**
     * Must be an Integer for variant 0 and a String otherwise, or the cast in invoke throws.
     */
    public final Object value;

    public RetryableComposable(Object obj, int i, int i2) {
        this.variant = i2;
        this.value = obj;
        // The constructor takes the value first, then the change flags, then the variant.
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, changed 10 becomes 11 before updateChangedFlags.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                NumberText.show((Integer) this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ItemLabel.show((String) this.value, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
