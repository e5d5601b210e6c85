/*
 * Runs one of two screens again with a single captured target. Code 0 composes f_2.f with the
 * target as a Function1, and any other code shows the vehicle list screen for the target as a
 * VehicleListViewModel. Both return Unit.
 */
package app.payment.compose;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import app.offer2.HostVehicleListScreenKt;
import app.offer2.VehicleListViewModel;

import kotlin.Unit;

public final class ComposeFunctionRenderer implements Function2 {
    public final int action;
    public final Object target;
    public final int changed;

    /**
     * The action code is the last constructor argument, after the target and the change bits.
     */
    public ComposeFunctionRenderer(Object target, int changed, int action) {
        this.action = action;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        int action = this.action;
        Object target = this.target;
        int changed = this.changed;
        switch (action) {
            case 0:
                ((Integer) flagsValue).intValue();
                // The stored change bits get bit 1 set before ComposeUtils.updateChangedFlags:
                // changed 2 becomes 3.
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.f((Function1) target, composer, flags);
                return Unit.INSTANCE;
            default:
                ((Integer) flagsValue).intValue();
                int flags2 = ComposeUtils.updateChangedFlags(changed | 1);
                // The vehicle list's screen is the source-form HostVehicleListScreen (no flags).
                HostVehicleListScreenKt.HostVehicleListScreen((VehicleListViewModel) target);
                return Unit.INSTANCE;
        }
    }
}
