/*
 * Function1 with two behaviors picked by kind. Kind 0 configures a JsonBuilder by setting its a
 * flag to true. Any other kind searches a list for a FormState: it keeps only
 * FormInputWithActionUpdater items, flattens their elements into one list, keeps the FormState
 * entries and returns what CollectionLookups.elementOrNull gives for them.
 */
package app.serialization;

import app.forms.FormState;

import composables.FormInputWithActionUpdater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonBuilder;

import util2.CollectionLookups;
import app.chat6.CollectionUtils;

public final class SerializerFunctions implements Function1 {
    /**
     * Every value other than 0 selects the list search.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke((JsonBuilder) obj);
            default:
                List list = (List) obj;
                Intrinsics.f(list, "elementsList");
                ArrayList arrayList = new ArrayList();
                // Stage 1: items that are not FormInputWithActionUpdater are dropped, so a list
                // with none of them leads to empty later stages.
                for (Object obj2 : list) {
                    if (obj2 instanceof FormInputWithActionUpdater) {
                        arrayList.add(obj2);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    FormInputWithActionUpdater formInputWithActionUpdater = (FormInputWithActionUpdater) it.next();
                    CollectionUtils.addAll(arrayList2, (Iterable) formInputWithActionUpdater.elements);
                }
                // Stage 3: only FormState entries are kept, and the pick among them is left to
                // elementOrNull.
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (next instanceof FormState) {
                        arrayList3.add(next);
                    }
                }
                return (FormState) CollectionLookups.elementOrNull(arrayList3);
        }
    }

    public SerializerFunctions(int i) {
        this.kind = i;
    }

    /**
     * Sets the builder's a flag and returns Unit, so this can serve as a builder lambda.
     */
    public final Unit invoke(JsonBuilder jsonBuilder) {
        Intrinsics.f(jsonBuilder, "$this$Json");
        jsonBuilder.a = true;
        return Unit.INSTANCE;
    }
}
