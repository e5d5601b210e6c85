/*
 * Adapts one of two composable calls to a two-argument function. Kind 0 renders
 * ComposeContent.contentBody with a ManageBookingNetworkDataSource payload, and any other kind
 * renders ComposablesKt.TextRow with a CouponEmptyCellModel. Both branches derive the changed
 * value the same way from the stored flags.
 */
package app.ui.compose2;

import app.coupon.view.CouponEmptyCellModel;

import app.promocodes.ComposablesKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;
    public final int flags;

    /**
     * Payload and flags come before kind here, and the payload's type must match the kind, or
     * invoke throws ClassCastException.
     */
    public ContentInvoker(Object payload, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 of flags is forced on, e.g. 2 becomes 3, before Fb.O0_2.d.
                int changed = Fb.O0_2.d(flags | 1);
                ComposeContent.contentBody((ManageBookingNetworkDataSource) payload, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = Fb.O0_2.d(flags | 1);
                ComposablesKt.TextRow((CouponEmptyCellModel) payload, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
