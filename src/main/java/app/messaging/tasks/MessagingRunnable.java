/*
 * Runnable whose target and action depend on kind. With kind 0 it calls f() on a FirebaseMessaging
 * target when that target's f.a() check passes. With any other kind it navigates the onboarding
 * coordinator to the permission setup screen.
 */
package app.messaging.tasks;

import com.google.firebase.messaging.FirebaseMessaging;
import com.belronex.passengerapp.R;

import navigation.onboarding.OnboardingFlowCoordinatorImpl;

public final class MessagingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MessagingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 works on FirebaseMessaging; any other kind navigates from the onboarding coordinator.
        switch (kind) {
            case 0:
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                if (messaging.f.a()) {
                    messaging.f();
                }
                break;
            default:
                // A target whose type does not match the kind throws ClassCastException here or in
                // case 0.
                OnboardingFlowCoordinatorImpl coordinator = (OnboardingFlowCoordinatorImpl) target;
                n2.n_2 navigator = coordinator.findNavController();
                // Nothing is navigated when the coordinator has no nav controller.
                if (navigator != null) {
                    navigator.n(R.id.action_onboardingStartMainFragment_to_fragmentPermissionSetup, null);
                }
                break;
        }
    }
}
