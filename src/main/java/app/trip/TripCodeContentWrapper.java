/*
 * Recomposes the available trips screen from a composer and an Integer, forwarding the view model,
 * tag, content and dismiss callback it was built with. The passed Integer is only checked for null
 * and not used. The flags from construction are sent on with their lowest bit set.
 */
package app.trip;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TripCodeContentWrapper implements kotlin.jvm.functions.Function2 {
    public final Function3 content;
    public final int flags;
    public final AvailableTripsListViewModel state;
    public final Function0 onDismiss;
    public final String tag;

    public TripCodeContentWrapper(AvailableTripsListViewModel viewModel, String str, Function3 content, Function0 function0, int flags) {
        this.state = viewModel;
        this.tag = str;
        this.content = content;
        this.onDismiss = function0;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the stored flags before O0_2.d, so the call receives flags | 1,
        // not the stored value.
        int changedFlags = O0_2.d(this.flags | 1);
        Function3 function3 = this.content;
        Function0 function0 = this.onDismiss;
        String str = this.tag;
        AvailableTripsListScreenKt.AvailableTripsListScreen(this.state, str, function3, function0, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
