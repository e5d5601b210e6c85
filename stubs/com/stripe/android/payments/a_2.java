package com.stripe.android.payments;

/**
 * Stand-in for a class of the card processor's (Stripe's) SDK under a short name; only its nested
 * class a_3 is made by the payment actions, and nothing reads it.
 */
public final class a_2 {
    private a_2() {}

    public static final class a_3 {
        public a_3() {}
    }
}
