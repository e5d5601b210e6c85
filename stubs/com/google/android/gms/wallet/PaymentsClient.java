package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Google Pay's payments client: not ready to pay, and a payment sheet closes unpaid,
 * unless a test has called {@link PaymentsStandIn#readyToPay}.
 */
public class PaymentsClient {
    final Activity activity;
    final int environment;

    PaymentsClient(Activity activity, int environment) {
        this.activity = activity;
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(PaymentsStandIn.ready);
        return source.getTask();
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        TaskCompletionSource<PaymentData> source = new TaskCompletionSource<>();
        String json = PaymentsStandIn.ready ? PaymentsStandIn.paymentData : null;
        if (json == null) {
            source.trySetCanceled();
        } else {
            source.setResult(PaymentData.fromJson(json));
        }
        return source.getTask();
    }
}
