/*
 * Two-argument function of a Composer and an int that renders RouteSummaryKt.RouteSummary from
 * eight values captured at construction: a modifier, two lists, two AddressInputFieldModel values,
 * an enabled flag, a dismiss action and flags. All but the flags are passed on in constructor
 * order.
 */
package app.route3;

import app.coupon.model.AddressInputFieldModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import Fb.O0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda that calls RouteSummary with the captured arguments.
 */
public final class SelectorLambda implements Function2 {

    public final Modifier modifier;
    /**
     * Raw List, passed to RouteSummary as the second argument.
     */
    public final List options;
    public final AddressInputFieldModel selected;
    /**
     * Raw List, passed to RouteSummary right after the selected model.
     */
    public final List labels;
    /**
     * Holds a second AddressInputFieldModel, not a callback; it reaches RouteSummary as the fifth
     * argument.
     */
    public final AddressInputFieldModel onSelect;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final int flags;

    public SelectorLambda(Modifier modifier,
                          List options,
                          AddressInputFieldModel selected,
                          List labels,
                          AddressInputFieldModel onSelect,
                          boolean enabled,
                          Function0 onDismiss,
                          int flags) {
        this.modifier = modifier;
        this.options = options;
        this.selected = selected;
        this.labels = labels;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p12, Object p22) {
        Composer composer = (Composer) p12;
        ((Integer) p22).intValue();
        int updated = O0_2.d(flags | 1);
        // The order here matches the constructor, with the two lists and the two models
        // alternating, so a swap between them would still compile.
        RouteSummaryKt.RouteSummary(
                modifier, options, selected, labels, onSelect, enabled, onDismiss);
        return Unit.INSTANCE;
    }
}
