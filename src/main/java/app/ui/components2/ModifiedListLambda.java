/*
 * Captures a modifier and an extras item, and when invoked with a Composer renders
 * AttributeListKt.AttributeRow for that item with the modifier.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.booking.extras.ExtrasItemModel;

public final class ModifiedListLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ExtrasItemModel item;
    public final int changed;

    public ModifiedListLambda(Modifier modifier, ExtrasItemModel item, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = Fb.O0_2.d(this.changed | 1);
        // Only the modifier and the item reach the row; the composer is not handed on.
        AttributeListKt.AttributeRow(this.modifier, this.item);
        return kotlin.Unit.INSTANCE;
    }
}
