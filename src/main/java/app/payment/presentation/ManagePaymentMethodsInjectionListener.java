/*
 * Injects one of three activity types when its context becomes available, with the type code
 * choosing which: 0 for ManagePaymentMethodsFlowActivity, 1 for ProfileActivity and any other
 * value for AddFavouriteFlowActivity. Each branch casts the held activity, checks and sets its
 * injected flag, and passes it to the matching injector from its generated component. Each
 * activity is therefore injected at most once.
 */
package app.payment.presentation;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

import app.profile.injection.ProfileActivityInjector;
import favourites.flow.AddFavouriteFlowInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.common.BaseActivity;

public final class ManagePaymentMethodsInjectionListener implements OnContextAvailableListener {

    public final int type;

    public final BaseActivity activity;

    /**
     * The type must match the activity's actual class; a mismatch fails with ClassCastException in
     * onContextAvailable.
     */
    public ManagePaymentMethodsInjectionListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.type) {
            case 0:
                ManagePaymentMethodsFlowActivity managePaymentMethodsFlowActivity = (ManagePaymentMethodsFlowActivity) this.activity;
                if (!managePaymentMethodsFlowActivity.injected) {
                    // Setting the flag before inject makes a repeated callback skip; the same
                    // holds in the other two branches.
                    managePaymentMethodsFlowActivity.injected = true;
                    ((ManagePaymentMethodsInjector) managePaymentMethodsFlowActivity.generatedComponent()).inject(managePaymentMethodsFlowActivity);
                }
                break;
            case 1:
                ProfileActivity profileActivity = (ProfileActivity) this.activity;
                if (!profileActivity.injected) {
                    profileActivity.injected = true;
                    ((ProfileActivityInjector) profileActivity.generatedComponent()).inject(profileActivity);
                }
                break;
            default:
                AddFavouriteFlowActivity addFavouriteFlowActivity = (AddFavouriteFlowActivity) this.activity;
                if (!addFavouriteFlowActivity.injected) {
                    addFavouriteFlowActivity.injected = true;
                    ((AddFavouriteFlowInjector) addFavouriteFlowActivity.generatedComponent()).inject(addFavouriteFlowActivity);
                }
                break;
        }
    }
}
