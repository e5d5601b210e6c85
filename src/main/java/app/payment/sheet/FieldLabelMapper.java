/*
 * Maps a payment sheet state to a button label. It returns null while loading, the link string
 * when editable, and otherwise the save or pay label. The choice between save and pay depends on
 * whether the brand info from x_2.o0 of the state's b has the card code.
 */
package app.payment.sheet;

import Uk.x_2;

import Wi.L_2;

import com.belronex.passengerapp.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FieldLabelMapper implements Function1 {

    public final boolean isLoading;
    public final boolean isEditable;

    public FieldLabelMapper(boolean isLoading, boolean isEditable) {
        this.isLoading = isLoading;
        this.isEditable = isEditable;
    }

    @Override
    public final Object invoke(Object obj2) {
        Object payLabel = null;
        Rj.b_2 ctx = (Rj.b_2) obj2;
        Intrinsics.checkNotNullParameter(ctx, "state");
        boolean loading = this.isLoading;

        // Loading takes priority over everything else; for example, loading true with editable
        // true still returns null.
        if (!loading) {
            // When editable, the link label is used without consulting the brand.
            if (this.isEditable) {
                payLabel = Fo.g_2.e(R.string.stripe_paymentsheet_link);

            } else {
                Si.d_2 brand = x_2.o0(ctx.b);
                // A null brand info falls through to the pay button label.
                if (Intrinsics.areEqual(brand != null ? brand.a : null, L_2.o_2.Card.i)) {
                    payLabel = Fo.g_2.e(R.string.stripe_paymentsheet_save);

                } else {
                    payLabel = Fo.g_2.e(R.string.stripe_paymentsheet_pay_button_label);
                }
            }
        }
        return payLabel;
    }
}
