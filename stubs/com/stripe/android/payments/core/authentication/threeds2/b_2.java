package com.stripe.android.payments.core.authentication.threeds2;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Stand-in for the card processor's 3-D Secure 2 authenticator (Stripe's Android SDK, not rebuilt)
 * under its short name: e is the transaction launcher a host registered, null until one does.
 */
public final class b_2 {
    public ActivityResultLauncher<Stripe3ds2TransactionContract.a_2> e;
}
