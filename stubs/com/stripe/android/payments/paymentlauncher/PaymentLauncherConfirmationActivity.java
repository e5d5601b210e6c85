package com.stripe.android.payments.paymentlauncher;

import android.app.Activity;

/**
 * Stand-in for the card processor's (Stripe's) payment confirmation activity; only its static
 * field l, which its back-press callback reads, is called. It is never started: nothing is confirmed.
 */
public class PaymentLauncherConfirmationActivity extends Activity {
    public static int l;
}
