package com.stripe.android.payments;

import android.app.Activity;

/**
 * Stand-in for the card processor's (Stripe's) browser authentication activity; only its static
 * field j, which a payment action reads, is called. It is never started: nothing is authenticated.
 */
public class StripeBrowserLauncherActivity extends Activity {
    public static int j;
}
