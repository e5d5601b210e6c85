/*
 * Compose lambda that replays a PrebookingDetailsContent call. It holds the three booleans, the
 * toolbar model, the booking-details model and the two button models given at construction. Each
 * time it is invoked with a Composer, it passes them back unchanged and returns Unit.
 */
package app.history;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.booking.model.BookingDetailsModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;

import kotlin.jvm.functions.Function2;

public final class HistoryEditLambdaB implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final ToolbarModel state;
    public final BookingDetailsModel action;
    public final PrimaryButtonModel startDate;
    public final PrimaryButtonModel endDate;
    public final int flags;

    public HistoryEditLambdaB(boolean enabled, boolean visible, boolean expanded, ToolbarModel state, BookingDetailsModel action, PrimaryButtonModel startDate, PrimaryButtonModel endDate, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.expanded = expanded;
        this.state = state;
        this.action = action;
        this.startDate = startDate;
        this.endDate = endDate;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).intValue();
        // The lowest bit is forced on before updateChangedFlags, e.g. flags 2 becomes 3; the
        // incoming changed value plays no part.
        int k = ComposeUtils.updateChangedFlags(flags | 1);
        // Fields go in constructor order; the three booleans and the two PrimaryButtonModel values
        // share types, so swapping any of them would still compile.
        HistoryPrebookingDetailsScreenKt.PrebookingDetailsContent(enabled, visible, expanded, state, action, startDate, endDate, composer, k);
        return Unit.INSTANCE;
    }
}
