/*
 * Holds a list of items and change flags, and when invoked with a Composer renders
 * RouteAddressFieldsKt.AddressFieldList from that list alone.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final ArrayList items;
    public final int changed;

    /**
     * Takes changed before items, the reverse of the field order, so callers must pass the int
     * first.
     */
    public ListContentLambda(int changed, ArrayList items) {
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RouteAddressFieldsKt.AddressFieldList(this.items);
        return kotlin.Unit.INSTANCE;
    }
}
