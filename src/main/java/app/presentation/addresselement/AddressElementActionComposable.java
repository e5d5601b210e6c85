/*
 * Function2 that redraws ActionButtonComposable.ActionButton with the captured action, using the
 * composer it is handed and ignoring the changed argument.
 */
package app.presentation.addresselement;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressElementActionComposable implements Function2 {
    public final Function0 action;
    public final int flags;

    public AddressElementActionComposable(Function0 action, int flags) {
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags go through O0_2.d with their lowest bit set, and a first argument that
        // is not a Composer fails the cast.
        ActionButtonComposable.ActionButton(this.action, (Composer) composer, O0_2.d(this.flags | 1));
        return Unit.INSTANCE;
    }
}
