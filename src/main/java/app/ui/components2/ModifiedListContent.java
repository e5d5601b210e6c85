/*
 * Stores a Modifier, a list and a boolean and, invoked with a Composer, calls
 * SheetItemsKt.SheetItemList with them, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ModifiedListContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final List items;
    public final int changed;
    public final int changed1;

    /**
     * The constructor takes the list before the boolean, while the fields are declared the other
     * way round. SheetItemList receives modifier, list, then boolean.
     */
    public ModifiedListContent(Modifier modifier, List items, boolean selected, int changed, int changed1) {
        this.modifier = modifier;
        this.items = items;
        this.selected = selected;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = Fb.O0_2.d(this.changed | 1);
        boolean selected = this.selected;
        int changed1 = this.changed1;
        SheetItemsKt.SheetItemList(this.modifier, this.items, selected);
        return kotlin.Unit.INSTANCE;
    }
}
