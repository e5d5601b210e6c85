/*
 * Holds two lambda bodies chosen by kind. Kind 0 fills a lazy column receiver with one
 * TripItemContent per list entry. Any other kind keeps a remembered Boolean in step with the
 * argument and tells a DropdownState only when the value changes.
 */
package app.trip;

import F.B_2;
import F.C_2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import composables.DropdownState;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LazyListBuilder implements Function1 {
    public final Object callback;
    public final int kind;
    /**
     * For kind 0 this is the List of items, for any other kind a MutableState holding a Boolean.
     */
    public final Object list;

    public LazyListBuilder(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.list = obj;
        this.callback = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                C_2 lazyColumn = (C_2) obj;
                Intrinsics.f(lazyColumn, "$this$LazyColumn");
                List items = (List) this.list;
                int size = items.size();
                // Each item's content gets the whole list and the selection callback.
                TripItemContent tripItemContent = new TripItemContent(items, (Function3) this.callback);
                h0.a_2 itemContent = new h0.a_2(-1587964690, true, tripItemContent);
                // The item count is taken from the list now, so items added later are not shown
                // until this runs again.
                lazyColumn.d(size, null, B_2.j, itemContent);
                return Unit.INSTANCE;
            default:
                r0.G_2 it = (r0.G_2) obj;
                Intrinsics.f(it, "it");
                MutableState mutableState = (MutableState) this.list;
                // Forward the new state only when it differs from the remembered one
                if (((Boolean) mutableState.getValue()).booleanValue() != it.b()) {
                    boolean newValue = it.b();
                    ((DropdownState) this.callback).setExpanded(newValue);
                }
                // The value is stored in both branches, so the next call compares against it. For
                // example, remembered false and a new true calls setExpanded(true) once, and a
                // second true calls nothing.
                mutableState.setValue(it.b());
                return Unit.INSTANCE;
        }
    }
}
