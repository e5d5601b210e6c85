/*
 * When invoked, reads the view model's selected extras and hands that list to the stored callback,
 * returning Unit.
 */
package app.booking.extras;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListCallbackAction implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;

    public final ZalraLioViewModel source;

    public ListCallbackAction(Function1 onResult, ZalraLioViewModel viewModel) {
        callback = onResult;
        source = viewModel;
    }

    @Override 
    public final Object invoke() {
        // The list is fetched on each invocation, so selection changes made after construction are
        // seen.
        List list = source.getSelectedExtras();
        callback.invoke(list);
        return Unit.INSTANCE;
    }
}
