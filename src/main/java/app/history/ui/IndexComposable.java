/*
 * A Function2 redraws one history entry: each call with a Composer and changed Integer passes the
 * stored index and AddressInfoCellModel to HistoryPageScreen.HistoryItem.
 */
package app.history.ui;

import app.coupon.model.AddressInfoCellModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class IndexComposable implements Function2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ AddressInfoCellModel model;
    public final /* synthetic */ int changed;

    public /* synthetic */ IndexComposable(int index, AddressInfoCellModel model, int changed) {
        this.index = index;
        this.model = model;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HistoryPageScreen.HistoryItem(this.index, this.model);
        return Unit.INSTANCE;
    }
}
