/*
 * Recomposes the available trips list content with the loading state, enabled flag, items and the
 * three callbacks it was built with. The Integer argument is only unboxed, so a null throws
 * NullPointerException, and its value is not used. The flags from construction are sent on with
 * their lowest bit set, like in TripCodeContentWrapper.
 */
package app.trip;

import Fb.O0_2;

import app.payment3.LoadingState;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TripCodeListContent implements Function2 {
    public final LoadingState decision;
    public final boolean enabled;
    public final int flags;
    public final List items;
    public final Function0 onClear;
    public final Function3 onSelect;
    public final Function0 onSubmit;

    public TripCodeListContent(LoadingState loadingState, boolean enabled, List list, Function3 function3, Function0 function0, Function0 function02, int flags) {
        this.decision = loadingState;
        this.enabled = enabled;
        this.items = list;
        this.onSelect = function3;
        this.onClear = function0;
        this.onSubmit = function02;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each call uses the stored flags, so repeated calls pass the same value.
        int changedFlags = O0_2.d(this.flags | 1);
        AvailableTripsListScreenKt.AvailableTripsListContent(this.decision, this.enabled, this.items, this.onSelect, this.onClear, this.onSubmit, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
