/*
 * Reports, as a boxed Boolean, whether the held drawer state's current value is Open. Any other
 * DrawerValue gives false.
 */
package app.menu;

import androidx.compose.material.DrawerState;
import androidx.compose.material.DrawerValue;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class OpenStateSupplier implements Function0 {
    /**
     * The drawer state read on each invoke, so the answer tracks its current value.
     */
    public final /* synthetic */ DrawerState state;

    public OpenStateSupplier(DrawerState drawerState) {
        this.state = drawerState;
    }

    @Override // Function0
    public final Object invoke() {
        boolean z_2;
        if (this.state.getCurrentValue() == DrawerValue.Open) {
            z_2 = true;
        } else {
            z_2 = false;
        }
        return Boolean.valueOf(z_2);
    }
}
