/*
 * Builds the onboarding name-step view model from its validators and analytics. It wraps two
 * flow-coordinator methods as references given by name and JVM descriptor: the suspending
 * onStepCompleted, with leading count 1 for its Continuation parameter, and goBack, with count 0
 * for ()V.
 */
package app.booking.callbacks;

import android.app.Application;

import domain.usecase.analytics.Analytics;
import app.deliveryorder.DestinationMarkerFunction;
import app.ui.onboarding.OnboardingNameViewModel;
import app.validation2.UserNameValidator;
import app.fenviro.Creator;
import navigation.onboarding.OnboardingFlowCoordinator;
import navigation.onboarding.OnboardingFlowCoordinatorImpl;
import reference.SuspendReference;
import validation.Validator;

public final class ReviewFlowFactory implements Creator<OnboardingNameViewModel> {

    /**
     * The view model takes the name validator before analytics and the generic validator after it,
     * which is not the order in which they arrive here.
     */
    public static OnboardingNameViewModel create(
            OnboardingModule delegateFactoryProvider, Application appProvider,
            UserNameValidator validatorProvider,
            Validator validatorProviderProvider, Analytics analyticsTrackerProvider,
            OnboardingFlowCoordinatorImpl coordinatorProvider) {
        // Both references are bound to the same coordinator instance, so completing or leaving the
        // step acts on that one object.
        return new OnboardingNameViewModel(appProvider, validatorProvider, analyticsTrackerProvider,
                validatorProviderProvider,
                new SuspendReference(
                        1, coordinatorProvider, OnboardingFlowCoordinator.class,
                        "onStepCompleted",
                        "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 1),
                new DestinationMarkerFunction(
                        0, coordinatorProvider, OnboardingFlowCoordinator.class,
                        "goBack", "goBack()V", 0, 2));
    }
}
