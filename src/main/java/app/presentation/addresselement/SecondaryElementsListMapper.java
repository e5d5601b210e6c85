/*
 * Works like AddressElementsListMapper but gathers each entry's d() flow instead of c(). It
 * combines those flows with SecondaryCombinedFlow and pairs the result with a
 * SecondaryElementsMapper in a Dk.d_2.
 */
package app.presentation.addresselement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import composables.b0_2;

public final class SecondaryElementsListMapper implements Function1 {
    @Override
    public final Object invoke(Object elementsList) {
        List entries = (List) elementsList;
        Intrinsics.checkNotNullParameter(entries, "elementsList");
        Iterable iterable = entries;
        ArrayList mapperFlows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (b0_2 entry : (Iterable<b0_2>) iterable) {
            mapperFlows.add(entry.d());
        }
        // An empty input gives a flow built from an empty list through Uk.q_2.s and Dk.u_2.o;
        // unlike AddressElementsListMapper there is no K_2.n step in between.
        kotlinx.coroutines.flow.Flow elementsFlow = mapperFlows.isEmpty() ? Dk.u_2.o(Uk.q_2.s((Iterable) kotlin.collections.CollectionsKt.toList(kotlin.collections.EmptyList.INSTANCE))) : new SecondaryCombinedFlow((kotlinx.coroutines.flow.Flow[]) ((Collection) kotlin.collections.CollectionsKt.toList(mapperFlows)).toArray(new kotlinx.coroutines.flow.Flow[0]));
        return new Dk.d_2<>(elementsFlow, new SecondaryElementsMapper(mapperFlows));
    }
}
