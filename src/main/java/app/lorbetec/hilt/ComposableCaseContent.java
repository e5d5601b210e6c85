/*
 * Compose content callback shared by two onboarding screens, picking the screen by caseId. The
 * stored view model is cast to the type that screen needs, and the stored changed value with its
 * lowest bit set goes through O0_2.d as the last argument.
 */
package app.lorbetec.hilt;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.onboarding.OnboardingPermissionsScreenKt;
import app.onboarding.OnboardingPermissionsViewModel;
import app.ui.common.BaseViewModel;

public final class ComposableCaseContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final BaseViewModel viewModel;
    public final int caseId;

    public ComposableCaseContent(BaseViewModel baseViewModel, int changed, int caseId) {
        this.caseId = caseId;
        this.viewModel = baseViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BaseViewModel baseViewModel = this.viewModel;
        switch (this.caseId) {
            // caseId 0 needs an OnboardingPaymentMethodViewModel, or the cast throws
            // ClassCastException.
            case 0:
                OnboardingPaymentMethodScreenKt.OnboardingPaymentMethodScreen((OnboardingPaymentMethodViewModel) baseViewModel, composer, O0_2.d(this.changed | 1));
                return Unit.INSTANCE;
            // Every caseId other than 0 lands here, so the view model must then be an
            // OnboardingPermissionsViewModel.
            default:
                OnboardingPermissionsScreenKt.OnboardingPermissionsScreen((OnboardingPermissionsViewModel) baseViewModel, composer, O0_2.d(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
