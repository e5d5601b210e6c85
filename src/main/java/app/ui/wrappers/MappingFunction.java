/*
 * Applies one of four one-argument mappings, chosen by the kind code fixed at construction, each
 * casting the shared payload to the type it expects. Kind 0 runs a callback when a change event is
 * active, and kind 1 fills a lazy column from a list. Kind 2 returns its string input, and any
 * other kind pairs a field key with an entry in a single-element list.
 */
package app.ui.wrappers;

import badges.BadgeState;
import checks.Checks;
import core.Done;
import elements.FieldHolder;
import elements.FieldKey;
import events.ChangeEvent;
import fields.FieldEntry;
import forms.FieldValue;
import kotlin.jvm.functions.Function0;
import keys.ListKey;
import lists.ListScope;
import rows.ColumnContent;
import util.BookingFilters;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public final Object payload;
    /**
     * Selects the branch in invoke; any value other than 0, 1 and 2 takes the field-entry branch.
     */
    public final int kind;

    public MappingFunction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ChangeEvent state = (ChangeEvent) obj;
                // Rejects a null argument, naming it "state" in the failure.
                Checks.requireParameter(state, "state");
                // An inactive event returns Done without running the payload callback.
                if (state.isActive()) {
                    ((Function0) payload).invoke();
                }
                return Done.INSTANCE;
            }
            case 1: {
                ListScope lazyColumn = (ListScope) obj;
                Checks.requireParameter(lazyColumn, "$this$LazyColumn");
                List items = (List) payload;
                int size = items.size();
                // The count is the list's size at this moment, so a list of three entries passes
                // 3.
                ListKey key = new ListKey(items, 1);
                ColumnContent content = new ColumnContent(items);
                // The second argument is passed as null; the key and the content are both built
                // from the same list.
                lazyColumn.items(size, null, key, new BadgeState(-1091073711, true, content));
                return Done.INSTANCE;
            }
            case 2: {
                String value = (String) obj;
                Checks.requireParameter(value, "it");
                FieldEntry entry = (FieldEntry) payload;
                // getClass() throws NullPointerException when the entry's config is null;
                // otherwise the input string is returned unchanged.
                entry.config.getClass();
                return value;
            }
            default: {
                FieldValue entry = (FieldValue) obj;
                Checks.requireParameter(entry, "formFieldEntry");
                FieldKey field = ((FieldHolder) payload).field;
                // For example, a holder whose field is K and an entry E yield a one-element list
                // containing the pair (K, E).
                return BookingFilters.singleList(new Pair<>(field, entry));
            }
        }
    }
}
