/*
 * Captures the arguments of PaymentMethodsUi.PaymentMethodList and calls it again with a given
 * Composer, returning Done. Several fields hold values unlike their names, so the constructor is
 * the reliable mapping of what each one stores.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import selection.PaymentSelectionState;
import styles.StyleConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodListContent implements Function2 {
    /**
     * Holds the items list from the constructor.
     */
    public final List isEnabled;
    public final Function1 onSelect;
    /**
     * Holds the constructor's boolean title argument, passed third.
     */
    public final boolean title;
    public final StyleConfig type;
    public final int selected;
    /**
     * Holds the selection state, passed fourth.
     */
    public final PaymentSelectionState onEvent;
    /**
     * Holds the changed flag word; invoke sets bit 0 on it before conversion.
     */
    public final int navigation;
    /**
     * Holds the modifier, passed seventh.
     */
    public final Modifier subtitle;
    /**
     * Holds the lazy list state, passed eighth.
     */
    public final LazyListState enable;

    public PaymentMethodListContent(List items, int selected, boolean title, PaymentSelectionState selectionState, Function1 onSelect, StyleConfig type, Modifier modifier, LazyListState listState, int changed) {
        this.isEnabled = items;
        this.selected = selected;
        this.title = title;
        this.onEvent = selectionState;
        this.onSelect = onSelect;
        this.type = type;
        this.subtitle = modifier;
        this.enable = listState;
        this.navigation = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // For example, a stored 10 is passed to conversion as 11.
        int changedFlags = ComposeUtils.changedFlags(this.navigation | 1);
        PaymentMethodsUi.PaymentMethodList(this.isEnabled, this.selected, this.title, this.onEvent, this.onSelect, this.type, this.subtitle, this.enable, composer, changedFlags);
        return Done.INSTANCE;
    }
}
