/*
 * Takes a set of hidden field ids and an ordered list of text-field ids. It returns the last id in
 * the list that is not hidden, or null when the list is empty or every id is hidden.
 */
package app.presentation.addresselement;

import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import composables.g0_2;

public final class LastVisibleTextFieldFinder implements Function2 {
    @Override
    public final Object invoke(Object hiddenIds, Object textFieldControllerIds) {
        g0_2 fieldIdentifier;
        Set hiddenIdSet = (Set) hiddenIds;
        List controllerIds = (List) textFieldControllerIds;
        Intrinsics.checkNotNullParameter(hiddenIdSet, "hiddenIds");
        Intrinsics.checkNotNullParameter(controllerIds, "textFieldControllerIds");
        // Walks the ids from the end and returns the first one that is not hidden.
        ListIterator iterator = controllerIds.listIterator(controllerIds.size());
        while (true) {
            if (!iterator.hasPrevious()) {
                fieldIdentifier = null;
                break;
            }
            // Example: with ids [A, B, C] and hidden {C}, C is skipped and B is returned; with
            // hidden {A, B, C} the iterator runs out and the result is null.
            g0_2 candidate = (g0_2) iterator.previous();
            if (!hiddenIdSet.contains(candidate)) {
                fieldIdentifier = candidate;
                break;
            }
        }
        return fieldIdentifier;
    }
}
