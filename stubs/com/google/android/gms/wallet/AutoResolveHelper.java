package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Pay's helper that shows a task's sheet and hands its answer to the activity.
 * No sheet is shown: a task that holds payment data is answered as RESULT_OK with it; a closed one
 * as RESULT_CANCELED. The answer comes through the activity's pending result.
 */
public final class AutoResolveHelper {
    private AutoResolveHelper() {}

    public static final int RESULT_ERROR = 1;

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_CANCELED;
            if (done.isSuccessful() && done.getResult() instanceof PaymentData) {
                data.putExtra(PaymentData.EXTRA, ((PaymentData) done.getResult()).toJson());
                resultCode = Activity.RESULT_OK;
            }
            try {
                PendingIntent pending = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_IMMUTABLE);
                pending.send(activity, resultCode, data);
            } catch (PendingIntent.CanceledException ignored) {
                // The activity is gone: nobody waits for the answer.
            }
        });
    }
}
