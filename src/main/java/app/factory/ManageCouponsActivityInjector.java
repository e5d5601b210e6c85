/*
 * Performs dependency injection on the coupon activity once its context becomes available. It does
 * this by casting the activity's generated component to ActivityInjector and injecting the
 * activity.
 */
package app.factory;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ManageCouponsActivityInjector implements OnContextAvailableListener {
    public final ManageCouponsFlowActivity activity;

    public ManageCouponsActivityInjector(ManageCouponsFlowActivity manageCouponsFlowActivity) {
        this.activity = manageCouponsFlowActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ManageCouponsFlowActivity manageCouponsFlowActivity = this.activity;
        // The injected flag limits injection to one time across repeated context callbacks, and it
        // is set before inject runs.
        if (manageCouponsFlowActivity.injected) {
            return;
        }
        manageCouponsFlowActivity.injected = true;
        ((ActivityInjector) manageCouponsFlowActivity.generatedComponent()).inject(manageCouponsFlowActivity);
    }
}
