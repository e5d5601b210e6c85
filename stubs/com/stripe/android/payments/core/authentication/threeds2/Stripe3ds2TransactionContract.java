package com.stripe.android.payments.core.authentication.threeds2;

/**
 * Stand-in for the card processor's 3-D Secure 2 transaction contract (Stripe's Android SDK, not
 * rebuilt): its arguments (a_2), as the launcher a host registers types them. Nothing starts one.
 */
public final class Stripe3ds2TransactionContract {
    public static final class a_2 {
    }
}
