/*
 * Configures the focus properties it receives: when a focus object was captured, it installs a
 * PickupStateUpdater built from that object with argument 1 through the receiver's a method.
 */
package app.ui.components2;

import kotlin.jvm.functions.Function1;

import app.address.search.PickupStateUpdater;

public final class FocusPropertiesLambda implements Function1 {
    public final r0.B_2 focus;

    public FocusPropertiesLambda(r0.B_2 focus) {
        this.focus = focus;
    }

    @Override
    public final Object invoke(Object obj) {
        r0.t_2 focusProperties = (r0.t_2) obj;
        // A null receiver fails here, before anything is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
        r0.B_2 focus = this.focus;
        // Only redirect focus when a target was given.
        if (focus != null) {
            focusProperties.a(new PickupStateUpdater(focus, 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
