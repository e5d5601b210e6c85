/*
 * Restart callback for the payment method content screen. It keeps every argument of that call
 * and, when invoked, calls PaymentMethodContent again with them. Each recomposition therefore sees
 * the values captured when this object was created.
 */
package driverdetails;

import Fb.O0_2;

import kotlin.Unit;

import app.coupon.cell.CellModel;
import app.parcel.PaymentMethod2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenComposable implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final DriverDetailsInfoModel state;
    public final CellModel payment;
    public final List items;
    public final PaymentMethod2 config;
    /**
     * Receives payment method events from the content.
     */
    public final Function1 onEvent;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onDone;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 footer;
    public final int flags1;
    public final int flags2;
    public final int flags3;

    /**
     * Arguments are stored in the same positional order in which invoke forwards them.
     */
    public ScreenComposable(String title, String subtitle, DriverDetailsInfoModel state, CellModel payment, List items, PaymentMethod2 config, Function1 onEvent, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onDone, boolean enabled, kotlin.jvm.functions.Function0 footer, int flags1, int flags2, int flags3) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.payment = payment;
        this.items = items;
        this.config = config;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onDone = onDone;
        this.enabled = enabled;
        this.footer = footer;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Forwards the eleven stored values one to one, in constructor order from title to footer.
        PaymentMethodScreens.PaymentMethodContent(this.title, this.subtitle, this.state, this.payment, this.items, this.config, this.onEvent, this.onBack, this.onDone, this.enabled, this.footer);
        return Unit.INSTANCE;
    }
}
