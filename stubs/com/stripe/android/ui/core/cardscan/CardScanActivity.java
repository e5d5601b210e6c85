package com.stripe.android.ui.core.cardscan;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the card processor's (Stripe's) card scan screen (a payment service, not rebuilt):
 * the activity whose layout the files inflate, and the one static value they read. Nothing in the
 * app starts it.
 */
public class CardScanActivity extends AppCompatActivity {
    public static int j;
}
