/*
 * Two-argument function in which kind chooses between a click handler and a selection check. Kind
 * 0 forwards a position to a suggestion item's optional click callback. Any other kind returns
 * true when the first argument is true. Otherwise it returns true only if at least one selectable
 * payment item in the list has its selected state set.
 */
package app.pairing.infoselection;

import kotlin.Unit;

import paymentitems.PaymentOptionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPredicateWrapper implements Function2 {

	public final int kind;

	public ItemPredicateWrapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object o1, Object o2) {
		switch (kind) {
			case 0: {
				PairingInfoSuggestionsItem item = (PairingInfoSuggestionsItem) o1;
				Integer position = (Integer) o2;
				int idx = position.intValue();
				Intrinsics.checkNotNullParameter(item, "item");
				Function1<Integer, Unit> callback = item.getOnClick();
				// An item without a click callback is ignored, and Unit is still returned.
				if (callback != null) {
					callback.invoke(position);
					return Unit.INSTANCE;
				}
				return Unit.INSTANCE;
			}
			default: {
				boolean immediate = (Boolean) o1;
				List items = (List) o2;
				Intrinsics.checkNotNullParameter(items, "items");
				// True when immediate, otherwise when any selectable item is selected.
				boolean matched = true;
				if (!immediate) {
					Iterable allItems = items;
					ArrayList result = new ArrayList<>();
					// Only selectable entries are kept, so other item types never count toward a
					// match.
					for (Object entry : allItems) {
						boolean nested = entry instanceof PaymentOptionItem.SelectableItem;
						if (nested) {
							result.add(entry);
						}
					}
					matched = false;
					// An empty list, or one with no selectable entries, yields false. For example,
					// [other entry, unselected selectable] gives false, while [other entry,
					// selected selectable] gives true.
					if (!result.isEmpty()) {
						Iterator iter = result.iterator();
						while (iter.hasNext()) {
							PaymentOptionItem.SelectableItem p = (PaymentOptionItem.SelectableItem) iter.next();
							boolean flag = p.selected.getValue();
							if (flag) {
								matched = true;
								break;
							}
						}
					}
				}
				return Boolean.valueOf(matched);
			}
		}
	}
}
