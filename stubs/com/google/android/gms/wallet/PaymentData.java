package com.google.android.gms.wallet;

import android.content.Intent;

/** Stand-in for Google Pay's payment data: the JSON the payment sheet answers with. */
public final class PaymentData {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /** The payment data an activity result carries, or null. */
    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
