/*
 * Maps a payment sheet state to the primary button label, or to null while loading or read-only.
 * When the brand info that x_2.o0 derives from the state's b has the card code, the label is the
 * save string; otherwise it is the pay button label.
 */
package app.payment.sheet;

import Uk.x_2;

import Wi.L_2;

import com.belronex.passengerapp.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLabelMapper implements Function1 {
    public final boolean isLoading;
    public final boolean isReadOnly;

    public ErrorLabelMapper(boolean isLoading, boolean isReadOnly) {
        this.isLoading = isLoading;
        this.isReadOnly = isReadOnly;
    }

    /** render button label */
    @Override
    public final Object invoke(Object state) {
        Rj.b_2 wrapperState = (Rj.b_2) state;
        Intrinsics.checkNotNullParameter(wrapperState, "state");

        Object payLabel = null;
        boolean loading = this.isLoading;
        // A label comes back only when both flags are false. For example, loading false with
        // readOnly true returns null.
        if (!loading && !this.isReadOnly) {
            Si.d_2 brandInfo = x_2.o0(wrapperState.b);
            // A null brand info compares null against the card code, so it gets the pay label.
            if (Intrinsics.areEqual(brandInfo != null ? brandInfo.a : null, L_2.o_2.Card.i)) {
                payLabel = Fo.g_2.e(R.string.stripe_paymentsheet_save);
            } else {
                payLabel = Fo.g_2.e(R.string.stripe_paymentsheet_pay_button_label);
            }
        }
        return payLabel;
    }
}
