/*
 * Handles a click on one trip type entry by sending its decision id, trip type code and
 * certificate id to onSelect. The list and index are fixed at construction, and the String
 * argument is only checked.
 */
package app.trip;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TripCodeClickHandler implements Function1 {
    public final int index;
    public final List items;
    public final Function3 onSelect;

    public TripCodeClickHandler(int index, List list, Function3 function3) {
        this.onSelect = function3;
        this.items = list;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The clicked text is not used beyond this check; the entry is found only by index.
        Intrinsics.f((String) obj, "it");
        // The list is read at click time, so an index past its end throws
        // IndexOutOfBoundsException.
        this.onSelect.invoke(((TripTypeItemModel) this.items.get(this.index)).decisionId, ((TripTypeItemModel) this.items.get(this.index)).tripTypeCode, ((TripTypeItemModel) this.items.get(this.index)).certificateId);
        return Unit.INSTANCE;
    }
}
