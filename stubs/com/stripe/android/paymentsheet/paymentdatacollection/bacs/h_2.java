package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

/**
 * Stand-in for the card processor's (Stripe's) Bacs mandate screen state under its short name; the
 * mandate screen composable takes it and nothing reads a member of it.
 */
public class h_2 {}
