/*
 * Serves two uses, chosen by index. Index 0 receives a TextLayoutResult and stores, in the
 * captured MutableState, whether the laid-out text spans more than one line. Any other index
 * receives a list scope and adds one item per element of the captured list, with the keys and
 * content built from that list.
 */
package app.chat.message;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lists.ListScope;

import h0.a_2;

import androidx.compose.ui.text.TextLayoutResult;

import app.booking.ui2.DeliveryItemContent;
import app.booking.ui2.DeliveryItemKeyLambda;

public final class ListLambda implements Function1 {

    public final int index;

    public final Object captured;

    public ListLambda(Object captured, int index) {
        this.index = index;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                TextLayoutResult layoutResult = (TextLayoutResult) obj;
                Intrinsics.checkNotNullParameter(layoutResult, "layoutResult");
                // For example, a layout with 2 lines stores true, and a layout with 1 line stores
                // false.
                Boolean hasMultipleLines = Boolean.valueOf(layoutResult.getLineCount() > 1);
                ((MutableState) this.captured).setValue(hasMultipleLines);
                return Unit.INSTANCE;
            default:
                ListScope lazyListScope = (ListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // Here captured must be a List, while index 0 needs a MutableState; the wrong
                // pairing fails with ClassCastException.
                List list = (List) this.captured;
                // The item count is fixed at this moment, so both the key and content lambdas read
                // the same list that was sized here.
                int size = list.size();
                DeliveryItemKeyLambda deliveryItemKeyLambda = new DeliveryItemKeyLambda(list);
                DeliveryItemContent deliveryItemContent = new DeliveryItemContent(list);
                lazyListScope.items(size, null, deliveryItemKeyLambda, new a_2(-632812321, true, deliveryItemContent));
                return Unit.INSTANCE;
        }
    }
}
