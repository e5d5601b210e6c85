/*
 * Runnable that performs one deferred navigation step, chosen by an integer kind, on a ScreenHost.
 * The activity or nav controller is looked up when run executes, not when the task is built.
 */
package app.navigation6;

import android.app.Activity;
import app.navigation2.ScreenHost;
import navigation.onboarding.OnboardingFlowCoordinatorImpl;

public final class ActivityTask
implements Runnable {
    public final int kind;
    public final ScreenHost controller;

    public ActivityTask(ScreenHost screenHost, int kind) {
        this.kind = kind;
        this.controller = screenHost;
    }

    @Override
    public final void run() {
        // Kind 0 pops the booking back stack; any other kind finishes the onboarding activity.
        switch (this.kind) {
            default: {
                // A host that is not an OnboardingFlowCoordinatorImpl throws ClassCastException
                // here; case 0 likewise needs a PlaceBookingCoordinatorImpl.
                OnboardingFlowCoordinatorImpl onboardingFlowCoordinatorImpl = (OnboardingFlowCoordinatorImpl)this.controller;
                Activity activity = onboardingFlowCoordinatorImpl.getActivityProvider().getCurrentActivity();
                // With no current activity there is nothing to finish.
                if (activity == null) break;
                activity.finish();
                break;
            }
            case 0: {
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl)this.controller;
                androidx.navigation.NavController navigationController = placeBookingCoordinatorImpl.getActivityNavController();
                // Without a nav controller the pop is skipped.
                if (navigationController == null) break;
                navigationController.popBackStack();
                break;
            }
        }
    }
}
