package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

/**
 * Stand-in for the card processor's (Stripe's) Bacs mandate screen actions under their short name,
 * with the called members only: back (a_2, the activity's back press), confirm (b_2) and modify the
 * details (c_2), each one instance, as the mandate's buttons and the activity hand them to the view
 * model's j0.
 */
public abstract class g_2 {
    private g_2() {}

    public static final class a_2 extends g_2 {
        public static final a_2 a = new a_2();
    }

    public static final class b_2 extends g_2 {
        public static final b_2 a = new b_2();
    }

    public static final class c_2 extends g_2 {
        public static final c_2 a = new c_2();
    }
}
