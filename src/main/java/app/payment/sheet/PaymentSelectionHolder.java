/*
 * One-argument function whose behaviour depends on kind. Kind 0 returns the remove or
 * this-app-only string, depending on the state's c flag. Kind 1 returns Unit for an r_2, kind 2
 * returns an entry's i, and kind 3 null-checks a function. Other kinds turn a card brand into a
 * pair of the g0_2.p icon and zk.a_2 data holding the brand code. The second constructor always
 * gives kind 1 and ignores its argument.
 */
package app.payment.sheet;

import Tk.r_2;

import com.belronex.passengerapp.R;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import composables.g0_2;

public final class PaymentSelectionHolder implements Function1 {
    public final int kind;

    public PaymentSelectionHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Tj.F_2.a_2 paymentSelection = (Tj.F_2.a_2) obj;
                Intrinsics.checkNotNullParameter(paymentSelection, "state");
                // A c of true selects the remove string, and false selects this-app-only.
                return Fo.g_2.e(paymentSelection.c ? R.string.stripe_paymentsheet_remove_pm : R.string.stripe_paymentsheet_this_app_only);
            }
            case 1: {
                r_2 result = (r_2) obj;
                return Unit.INSTANCE;
            }
            case 2: {
                fk.b_2.a_2 entry = (fk.b_2.a_2) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                return entry.i;
            }
            case 3: {
                Function1 createdService = (Function1) obj;
                Intrinsics.checkNotNullParameter(createdService, "it");
                return Unit.INSTANCE;
            }
            default: {
                Wi.e_2 createdService2 = (Wi.e_2) obj;
                Intrinsics.checkNotNullParameter(createdService2, "brand");
                g0_2 cardIcon = g0_2.p;
                // The Unknown brand maps to a null code, so it yields zk.a_2(null, true); every
                // other brand passes its i.
                String code = createdService2 == Wi.e_2.Unknown ? null : createdService2.i;
                zk.a_2 defaultData = new zk.a_2(code, true);

                return new Pair(cardIcon, defaultData);
            }
        }
    }

    public PaymentSelectionHolder(com.stripe.android.networking.a_2 owner) {
        this.kind = 1;
    }
}
