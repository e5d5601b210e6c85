/*
 * Adapts a one-argument String callback to the captured two-argument one: each String is paired
 * with field.getTag(), read on every call. A null String is rejected before the callback runs.
 */
package app.ui.components2;

import kotlin.jvm.functions.Function1;

import app.coupon.model.InputFieldModel;

public final class StringFieldForwarder2 implements Function1 {
    public final kotlin.jvm.functions.Function2 onValueChange;
    public final InputFieldModel field;

    public StringFieldForwarder2(kotlin.jvm.functions.Function2 onValueChange, InputFieldModel field) {
        this.onValueChange = onValueChange;
        this.field = field;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Object key = this.field.getTag();
        this.onValueChange.invoke(it, key);
        return kotlin.Unit.INSTANCE;
    }
}
