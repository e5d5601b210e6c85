/*
 * A stateless selector whose a() reads the collection from its input's v() and returns a new
 * ArrayList holding each element's a() result, in the same order. The list is presized to the
 * collection's size, or to 10 when the iterable has no size.
 */
package app.selectors;

import Bl.o0_2;

import app.selectors.e_2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ChildrenSelector implements Am.b_2.c_2 {
    public static final ChildrenSelector INSTANCE = new ChildrenSelector();

    @Override
    public final Iterable a(Object data) {
        Bl.a_2 parameter = (o0_2) data;
        int ignored = e_2.a_5;
        Iterable overridden = (Iterable) parameter.v();
        ArrayList originals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(overridden, 10));
        for (o0_2 item : (Iterable<o0_2>) overridden) {
            originals.add(item.a());
        }
        return originals;
    }
}
