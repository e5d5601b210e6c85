/*
 * Captures the arguments of CountPreference.ListContent and calls it again with a given Composer,
 * returning Done. Items are held as Object and cast back to List at the call; the cast holds
 * because the constructor accepts only a List.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import composables.DropdownItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContentComposable implements Function2 {
    public final DropdownItem selectedItem;
    /**
     * Declared as Object but always assigned from the List constructor parameter.
     */
    public final Object items;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onDismiss;
    /**
     * Holds the constructor's changed flag word despite its name.
     */
    public final int selected;

    public ListContentComposable(DropdownItem selectedItem, List items, Function0 onBack, Function1 onSelect, Function0 onDismiss, int changed) {
        this.selectedItem = selectedItem;
        this.items = items;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.selected = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // For example, a stored flag word of 6 becomes 7 before ComposeUtils.changedFlags converts
        // it.
        int flags = (this.selected) | 1;
        int changedFlags = ComposeUtils.changedFlags(flags);
        Object items = this.items;
        Function1 function1 = this.onSelect;
        Function0 dismiss = this.onDismiss;
        CountPreference.ListContent(this.selectedItem, (List) items, this.onBack, function1, dismiss, composer, changedFlags);
        return Done.INSTANCE;
    }
}
