package com.stripe.android.payments.core.authentication.threeds2;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Stand-in for the card processor's 3-D Secure 2 transaction starter (Stripe's Android SDK, not
 * rebuilt) under its short name, as app.menu.MenuOrTransactionLambda chooses it: through the launcher
 * a host registered (b_2), or, with none, from the host itself (a_2). Nothing starts a transaction.
 */
public abstract class c_2 {
    public static final class a_2 extends c_2 {
        public final Fk.c_2 host;

        public a_2(Fk.c_2 host) {
            this.host = host;
        }
    }

    public static final class b_2 extends c_2 {
        public final ActivityResultLauncher<Stripe3ds2TransactionContract.a_2> launcher;

        public b_2(ActivityResultLauncher<Stripe3ds2TransactionContract.a_2> launcher) {
            this.launcher = launcher;
        }
    }
}
