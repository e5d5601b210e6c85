package com.google.android.gms.wallet;

/**
 * Stand-in control for Google Pay (not rebuilt): Google Pay is never ready and a payment sheet is
 * always closed unpaid, unless a test's own call here says otherwise. No key or setting reaches it.
 */
public final class PaymentsStandIn {
    private PaymentsStandIn() {}

    static volatile boolean ready;
    static volatile String paymentData;

    /** A test's call: Google Pay is ready, and a payment sheet answers with [json] (null: closed). */
    public static void readyToPay(String json) {
        ready = true;
        paymentData = json;
    }

    /** Back to the default: not ready, nothing paid. */
    public static void reset() {
        ready = false;
        paymentData = null;
    }
}
