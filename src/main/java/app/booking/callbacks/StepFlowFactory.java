/*
 * Builds the onboarding permissions view model from the seen-state checker and analytics. Step
 * completion is passed as a reference to the coordinator's suspending onStepCompleted, identified
 * by name and JVM descriptor, with leading count 1 for its Continuation parameter.
 */
package app.booking.callbacks;

import android.app.Application;

import domain.usecase.analytics.Analytics;
import app.onboarding.OnboardingPermissionsViewModel;
import app.fenviro.Creator;
import navigation.onboarding.OnboardingFlowCoordinator;
import navigation.onboarding.OnboardingFlowCoordinatorImpl;
import seen.SeenStateChecker;

public final class StepFlowFactory implements Creator<OnboardingPermissionsViewModel> {

    public static OnboardingPermissionsViewModel create(
            OnboardingModule delegateFactoryProvider, Application appProvider,
            SeenStateChecker seenStateProvider, Analytics analyticsTrackerProvider,
            OnboardingFlowCoordinatorImpl coordinatorProvider) {
        // Only the completion call is wired here; this view model receives no reference for going
        // back.
        return new OnboardingPermissionsViewModel(appProvider, seenStateProvider,
                analyticsTrackerProvider, new PermissionsStepCompletedReference(
                        1, coordinatorProvider, OnboardingFlowCoordinator.class,
                        "onStepCompleted",
                        "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0));
    }
}
