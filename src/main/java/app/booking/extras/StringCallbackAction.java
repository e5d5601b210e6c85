/*
 * When invoked, reads the model's code and passes it to the stored callback, returning Unit; the
 * code is read fresh each time, not at construction.
 */
package app.booking.extras;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;

    public final ExtrasItemModel holder;

    public StringCallbackAction(Function1 onResult, ExtrasItemModel model) {
        callback = onResult;
        holder = model;
    }

    @Override
    public final Object invoke() {
        String code = holder.getCode();
        callback.invoke(code);
        return Unit.INSTANCE;
    }
}
