/*
 * Captures eight constructor values. When invoked with a Composer and a non-null Integer, it
 * forwards the three flags, the three models and extras to CouponListContent and returns
 * Unit.INSTANCE.
 */
package app.promocodes;


import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Recomposition callback that passes the captured state unchanged to CouponListContent.
 */
public final class ComposableParams implements Function2 {
    public final boolean enabled;
    public final boolean focused;
    public final boolean readOnly;
    /**
     * address holds a ToolbarModel, state an InputFieldModel and textState a PrimaryButtonModel;
     * CouponListContent receives them in that order after the three flags.
     */
    public final ToolbarModel address;
    public final InputFieldModel state;
    public final PrimaryButtonModel textState;
    public final List extras;
    public final int changedBits;
    
    public ComposableParams(boolean enabled, boolean focused, boolean readOnly, ToolbarModel address, InputFieldModel state, PrimaryButtonModel textState, List extras, int changedBits) {
        this.enabled = enabled;
        this.focused = focused;
        this.readOnly = readOnly;
        this.address = address;
        this.state = state;
        this.textState = textState;
        this.extras = extras;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast fails with ClassCastException for any other type, even though the composer goes
        // no further.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The argument order must match CouponListContent, which takes no composer or flags in
        // its source form.
        CouponListScreenKt.CouponListContent(enabled, focused, readOnly, address, state, textState, this.extras);
        return Unit.INSTANCE;
    }
}
