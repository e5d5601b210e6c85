/*
 * Holds the six arguments for ComposeContent.detailBody and replays them, with the Composer it
 * receives, each time it is invoked as a two-argument function.
 */
package app.ui.compose2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import composables.DialogHolder;

import composables.DropdownState;

public final class DetailContentInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Two DropdownState values are held. state and model go to the first and third parameters of
     * detailBody in that order, so swapping them at construction changes what the body receives.
     */
    public final DropdownState state;
    public final DialogHolder onEvent;
    public final DropdownState model;
    public final EventDispatchers dispatchers;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;

    public DetailContentInvoker(DropdownState state, DialogHolder onEvent,
                               DropdownState model, EventDispatchers dispatchers,
                               kotlin.jvm.functions.Function0 content, int flags) {
        this.state = state;
        this.onEvent = onEvent;
        this.model = model;
        this.dispatchers = dispatchers;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // The changed value is the stored flags with bit 0 set: stored 4 becomes 5 before
        // Fb.O0_2.d, and odd flags stay as they are.
        int changed = Fb.O0_2.d(flags | 1);
        ComposeContent.detailBody(state, onEvent, model, dispatchers, content, composer, changed);
        return Unit.INSTANCE;
    }
}
