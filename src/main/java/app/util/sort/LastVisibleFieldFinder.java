/*
 * Walks the text field controller ids from the end of the list backward and returns the first one
 * that is not in the hidden set, or null when none remains.
 */
package app.util.sort;

import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import checks.NullChecks;

import composables.g0_2;

public final class LastVisibleFieldFinder implements Function2 {
    // Returns the last id that is not hidden, or null if there is none.
    @Override
    public final Object invoke(Object o, Object o1) {
        Set hiddenIds = (Set) o;
        List textFieldControllerIds = (List) o1;
        NullChecks.checkParameterNotNull(hiddenIds, "hiddenIds");
        NullChecks.checkParameterNotNull(textFieldControllerIds, "textFieldControllerIds");
        // Starting the iterator at size places it after the last element, so previous() moves
        // backward. E.g. ids [a, b, c] with c hidden give b; an empty list or all ids hidden give
        // null.
        ListIterator iterator = textFieldControllerIds.listIterator(textFieldControllerIds.size());

        while(true) {
            if (iterator.hasPrevious()) {
                g0_2 textFieldControllerId = (g0_2) iterator.previous();
                if (hiddenIds.contains(textFieldControllerId)) {
                    continue;
                }
                return textFieldControllerId;
            }

            return null;
        }
    }
}
