/*
 * Injects an AddCardFlowActivity when its context becomes available, once per activity instance.
 */
package app.payment.presentation;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddCardFlowInjectionListener implements OnContextAvailableListener {

    public final AddCardFlowActivity activity;

    public AddCardFlowInjectionListener(AddCardFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AddCardFlowActivity addCardFlowActivity = this.activity;
        // The flag is set before inject runs, so any later context callback finds it true and
        // skips injection.
        if (!addCardFlowActivity.injected) {
            addCardFlowActivity.injected = true;
            ((AddCardFlowActivityInjector) addCardFlowActivity.generatedComponent()).inject(addCardFlowActivity);
        }
    }
}
