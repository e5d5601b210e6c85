/*
 * Two-argument function of a Composer and an int that renders PickupAddressScreenKt.PickupAddress
 * from the modifier, title, banner state, item list and two actions captured at construction. The
 * captured values are passed on as given, with no null checks or copying here.
 */
package app.route3;

import app.coupon.model.BannerModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import Fb.O0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda that calls PickupAddress with the captured arguments.
 */
public final class ModifierContentLambda implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final BannerModel state;
    /**
     * Raw List, so the element type is fixed only by what PickupAddress expects.
     */
    public final List items;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int flags;

    public ModifierContentLambda(Modifier modifier,
                                 String title,
                                 BannerModel state,
                                 List items,
                                 Function0 onClick,
                                 Function0 onDismiss,
                                 int flags) {
        this.modifier = modifier;
        this.title = title;
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updated = O0_2.d(flags | 1);
        // The arguments follow the constructor's order, so the constructor, the fields and this
        // call must change together when a parameter is added or moved.
        PickupAddressScreenKt.PickupAddress(modifier, title, state, items, onClick, onDismiss);
        return Unit.INSTANCE;
    }
}
