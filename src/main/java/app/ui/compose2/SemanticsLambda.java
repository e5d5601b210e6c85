/*
 * One-argument function whose behaviour depends on kind. Kind 0 passes the label
 * CircularProgressIndicator to S0.y_2.h for a semantics scope. Kind 1 maps a TrailingItemModel to
 * a ListItemTrailing.Trailing. Any other kind filters a map down to the entries whose FieldValue
 * is valid.
 */
package app.ui.compose2;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import composables.ListItemTrailing;

import listitems.TrailingItemModel;

import forms.FieldValue;

public final class SemanticsLambda implements Function1 {
    public final int kind;

    public SemanticsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // A null scope fails the not-null check before the label is applied.
                S0.C_2 scope = (S0.C_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                S0.y_2.h(scope, "CircularProgressIndicator");
                return Unit.INSTANCE;
            case 1:
                TrailingItemModel item = (TrailingItemModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                // The trailing icon is not tinted; its description and click stay unset.
                return new ListItemTrailing.Trailing(item.trailing, null, false, null);
            default:
                Map input = (Map) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "map");
                // A LinkedHashMap keeps the input's iteration order among the kept entries. An
                // empty input, or one with no valid values, gives an empty map, and a null value
                // throws NullPointerException at the isValid read.
                Map filtered = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) input.entrySet()) {
                    if (((FieldValue) entry.getValue()).isValid) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                // Returns a new map and leaves the input untouched.
                return filtered;
        }
    }
}
