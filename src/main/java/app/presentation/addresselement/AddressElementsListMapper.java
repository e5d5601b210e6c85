/*
 * Maps a list of b0_2 entries to a Dk.d_2 that pairs a combined flow with an ElementsMapper built
 * over the same per-entry flows.
 */
package app.presentation.addresselement;

import Uk.K_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import composables.b0_2;

public final class AddressElementsListMapper implements Function1 {
    @Override
    public final Object invoke(Object elementsList) {
        List entries = (List) elementsList;
        Intrinsics.checkNotNullParameter(entries, "elementsList");
        Iterable iterable = entries;
        // Each entry adds the flow from its c() call, so the list has one flow per input entry in
        // input order; collectionSizeOrDefault only presizes it.
        ArrayList mapperFlows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (b0_2 entry : (Iterable<b0_2>) iterable) {
            mapperFlows.add(entry.c());
        }
        // Without entries the flow is built from an empty list instead of combining the entry flows.
        kotlinx.coroutines.flow.Flow elementsFlow = mapperFlows.isEmpty() ? Dk.u_2.o(K_2.n(Uk.q_2.s((Iterable) kotlin.collections.CollectionsKt.toList(kotlin.collections.EmptyList.INSTANCE)))) : new CombinedFlow((kotlinx.coroutines.flow.Flow[]) ((Collection) kotlin.collections.CollectionsKt.toList(mapperFlows)).toArray(new kotlinx.coroutines.flow.Flow[0]));
        // ElementsMapper receives the raw per-entry list, not the combined flow, so both halves of
        // the pair are built from the same flows.
        return new Dk.d_2<>(elementsFlow, new ElementsMapper(mapperFlows));
    }
}
