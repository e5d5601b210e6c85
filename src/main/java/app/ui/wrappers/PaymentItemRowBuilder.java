/*
 * Fills a lazy row with one entry per payment item and returns Done. The row scope receives the
 * list size as the count and a ListItemKey built from the list. It also receives a BadgeState
 * wrapping a RowContent that carries the selection index, selection state, item height, style,
 * selected flag and callback.
 */
package app.ui.wrappers;

import badges.BadgeState;
import checks.Checks;
import core.Done;
import lists.ListScope;
import selection.PaymentSelectionState;
import styles.StyleConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PaymentItemRowBuilder implements Function1 {
    public final List items;
    public final Function1 onSelect;
    public final PaymentSelectionState analytics;
    public final float itemHeight;
    public final StyleConfig theme;
    public final boolean selected;
    public final int initialSelected;

    public PaymentItemRowBuilder(List items, int initialSelected, PaymentSelectionState analytics, float itemHeight, StyleConfig theme, boolean selected, Function1 onSelect) {
        this.items = items;
        this.initialSelected = initialSelected;
        this.analytics = analytics;
        this.itemHeight = itemHeight;
        this.theme = theme;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj) {
        ListScope lazyRow = (ListScope) obj;
        // Rejects a null scope, naming it "$this$LazyRow".
        Checks.requireParameter(lazyRow, "$this$LazyRow");
        List items = this.items;
        // For example, four items pass 4 as the count, and an empty list passes 0.
        int size = items.size();
        ListItemKey key = new ListItemKey(items, 0);
        // The same list is passed as both the first and the last argument.
        RowContent content = new RowContent(items, this.initialSelected, this.analytics, this.itemHeight, this.theme, this.selected, this.onSelect, items);
        lazyRow.items(size, null, key, new BadgeState(-1091073711, true, content));
        return Done.INSTANCE;
    }
}
