/*
 * Single-argument callback reused for three targets, chosen by caseId: the loading flag on the
 * payment method view model, a submit on the permissions view model, and a flag on another target.
 * The argument's type depends on the case, and a mismatch throws ClassCastException.
 */
package app.lorbetec.hilt;

import kotlin.Unit;


import app.onboarding.OnboardingPermissionsViewModel;
import app.onboarding.SubmitAction;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class MultiCaseFunction1 implements Function1 {
    public final int caseId;
    public final Object target;

    public MultiCaseFunction1(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            // Case 0 copies the Boolean argument into the payment view model's loading state.
            case 0:
                ((OnboardingPaymentMethodViewModel) target).setLoading(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                OnboardingPermissionsViewModel onboardingPermissionsViewModel = (OnboardingPermissionsViewModel) target;
                onboardingPermissionsViewModel.getClass();
                // Case 1: the Boolean value is ignored; the submit action is launched in the view
                // model's scope.
                // The short-named scope, launch and IO dispatcher are kotlinx's; SubmitAction is the suspend step.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(onboardingPermissionsViewModel),
                        kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new SubmitAction(onboardingPermissionsViewModel).invoke((kotlin.coroutines.Continuation) continuation));
                // Launch returns at once without waiting for the job; viewModelScope cancels the
                // job when the view model is cleared.
                return Unit.INSTANCE;
            // Any other caseId expects an IOException and sets field t on the target to true.
            default:
                IOException iOException = (IOException) obj;
                ((u3.b_2) target).t = true;
                return Unit.INSTANCE;
        }
    }
}
