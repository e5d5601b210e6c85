/*
 * Acts as one of two Function1 lambdas chosen by kind. Case 0 only checks its semantics receiver.
 * The default turns a list of field identifier and value pairs into a PostalAddress: it indexes
 * the values by identifier and then reads six known keys.
 */
package app.ui.semantics;

import semantics.SemanticsScope;

import kotlin.Unit;

import collections.ListUtils;
import collections.SearchAddressViewModel;

import kotlin.jvm.internal.Intrinsics;

import address.PostalAddress;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import composables.g0_2;

import forms.FieldValue;

public final class FormValuesMapper implements Function1 {
    public final int kind;

    public FormValuesMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((SemanticsScope) obj, "$this$semantics");
                return Unit.INSTANCE;
            default:
                List<Pair<g0_2, FieldValue>> formFieldValues = (List)obj;
                Intrinsics.checkNotNullParameter(formFieldValues, "formFieldValues");
                Iterable<Pair<g0_2, FieldValue>> pairs = formFieldValues;
                // The starting capacity is derived from the list size and is never below 16, which
                // keeps small lists from resizing as entries go in.
                int capacity = SearchAddressViewModel.mapCapacity(ListUtils.collectionSizeOrDefault(pairs, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(initialCapacity);
                for (Pair<g0_2, FieldValue> pair : pairs) {
                    // If an identifier appears more than once, put keeps the value from the later
                    // pair. Each value must be a String or null, or the casts below fail.
                    linkedHashMap.put(pair.getFirst(), pair.getSecond().value);
                }
                String line1 = (String) linkedHashMap.get(g0_2.z);
                String line2 = (String) linkedHashMap.get(g0_2.E);
                String city = (String) linkedHashMap.get(g0_2.x_3);
                String state = (String) linkedHashMap.get(g0_2.y);
                String country = (String) linkedHashMap.get(g0_2.D);
                String postalCode = (String) linkedHashMap.get(g0_2.B);
                // Each key missing from the list gives null for its slot. The six values are
                // passed in the constructor's argument order, which differs from the order of the
                // lookups above.
                return new PostalAddress(city, country, line1, line2, postalCode, state);
        }
    }
}
