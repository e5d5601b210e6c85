/*
 * A Function2 replays a HistoryPageScreen.HistoryList call with the stored Modifier, item list and
 * click callback each time it is invoked with a Composer and changed Integer.
 */
package app.history.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ListComposable implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function1 onItemClick;
    public final /* synthetic */ int changed;

    public /* synthetic */ ListComposable(Modifier modifier, List items, Function1 onItemClick, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The modifier, items and onItemClick are passed in the same order they were given to the
        // constructor.
        HistoryPageScreen.HistoryList(this.modifier, this.items, this.onItemClick);
        return Unit.INSTANCE;
    }
}
