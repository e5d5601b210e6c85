/*
 * Receives an event and, when the event reports a change, passes the current value of a shared
 * MutableState to the search-item model's focus handler, if one is set.
 */
package app.ui.components2;

import androidx.compose.runtime.MutableState;

import r0.G_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.coupon.model.SearchItemCellModel;

public final class StateChangeListener implements Function1 {
    public final MutableState state;
    public final SearchItemCellModel searchItemCellModel;
    public StateChangeListener(SearchItemCellModel searchItemCellModel, MutableState state) {
        this.searchItemCellModel = searchItemCellModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object event) {
        G_2 changeEvent = (G_2) event;
        Intrinsics.checkNotNullParameter(changeEvent, "it");
        // Events whose isChanged() returns false are ignored and trigger no callback.
        if (changeEvent.isChanged()) {
            Function1 onFocus = this.searchItemCellModel.getOnFocus();
            // getOnFocus may return null; in that case the event is dropped.
            if (onFocus != null) {
                // The state is read when the event arrives, not at construction, so the handler
                // receives the latest value.
                onFocus.invoke(this.state.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
