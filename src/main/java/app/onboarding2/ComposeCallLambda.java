/*
 * Two-argument function of a Composer and an int that calls OnboardingComposables.showTermsScreen
 * again with the captured view model and flags.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;

import Fb.O0_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda that calls showTermsScreen with the captured view model.
 */
public final class ComposeCallLambda implements Function2 {

    public final OnboardingTermsViewModel viewModel;
    public final int flags;

    public ComposeCallLambda(OnboardingTermsViewModel onboardingTermsViewModel, int flags) {
        this.viewModel = onboardingTermsViewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The int argument is not what gets passed on; the captured flags get bit 0 set first, so
        // 4 becomes 5 before O0_2.d.
        int updated = O0_2.d(flags | 1);
        OnboardingComposables.showTermsScreen(viewModel, composer, updated);
        return Unit.INSTANCE;
    }
}
