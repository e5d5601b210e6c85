/*
 * Composable lambda that draws a list of items again, together with an actionable text model, by
 * passing both stored values to HistoryDetailsUi.showItemList.
 */
package app.booking.historydetails;

import Fb.O0_2;

import app.coupon.cell.ActionableTextModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PricingListComposable implements Function2 {
    public final List items;
    public final ActionableTextModel actionableText;
    public final int changedFlags;

    public PricingListComposable(List items, ActionableTextModel actionableText, int changedFlags) {
        this.items = items;
        this.actionableText = actionableText;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException when the first argument is not a Composer; a null second
        // argument fails the unboxing below.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List items = this.items;
        ActionableTextModel actionableText = this.actionableText;
        int changed = this.changedFlags;
        // For example, changedFlags 2 becomes 3.
        int flags = changed | 1;
        // items is a raw List, so the type of its elements is not checked here.
        HistoryDetailsUi.showItemList(items, actionableText);
        return Unit.INSTANCE;
    }
}
