/*
 * A Function2 re-invokes HistoryScreenKtKt.HistoryTabListTabs with the captured PagerState, tab
 * item list and selection callback whenever it is called with a Composer and changed Integer.
 */
package app.history.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final PagerState pagerState;
    public final List items;
    public final Function1 onItemSelected;
    public final int changed;

    public ListContentLambda(PagerState pagerState, List items, Function1 onItemSelected, int changed) {
        this.pagerState = pagerState;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The PagerState instance captured at construction is handed over on every call, so each
        // recomposition of the tabs sees that same pager state.
        HistoryScreenKtKt.HistoryTabListTabs(this.pagerState, this.items, this.onItemSelected);
        return Unit.INSTANCE;
    }
}
