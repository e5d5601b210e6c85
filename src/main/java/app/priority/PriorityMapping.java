/*
 * Two-way lookup between datatransport Priority values and integer codes, filled once in the
 * static initializer with DEFAULT 0, VERY_LOW 1 and HIGHEST 2. Both lookups throw rather than
 * return null.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

import util.ComposeSlotWriter;

public final class PriorityMapping {

    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse table is derived from the forward map, so the two tables stay consistent.
        // SparseArray.append accepts keys in any order, so HashMap iteration order does not
        // matter.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * A null or unmapped priority makes get return null, so this throws IllegalStateException.
     */
    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    /**
     * Any code other than 0, 1 or 2, e.g. 3, finds nothing and throws IllegalArgumentException.
     */
    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException(ComposeSlotWriter.format(value, "Unknown Priority for value "));
        }

        return priority;
    }

}
