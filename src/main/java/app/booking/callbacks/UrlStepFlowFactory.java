/*
 * Builds the onboarding terms view model from seen-state, analytics and two URL builders. It also
 * wires three references: onStepCompleted and goBack on the coordinator, and openUrl on the URL
 * opener. Each is given by name and JVM descriptor, with a leading count equal to its parameter
 * count: 1 for the Continuation, 1 for the String URL, and 0 for ()V.
 */
package app.booking.callbacks;

import android.app.Application;

import domain.usecase.analytics.Analytics;
import app.info.HelpUrlBuilder;
import app.info.SupportUrlBuilder;
import app.navigation2.CustomTabUrlOpener;
import app.navigation2.UrlHandler;
import app.onboarding2.OnboardingTermsViewModel;
import app.payment.presentation.CardActionsDispatcher;
import app.fenviro.Creator;
import navigation.onboarding.OnboardingFlowCoordinator;
import navigation.onboarding.OnboardingFlowCoordinatorImpl;
import seen.SeenStateChecker;

public final class UrlStepFlowFactory implements Creator<OnboardingTermsViewModel> {

    /**
     * The argument typed CustomTabUrlOpener is the receiver bound to openUrl, whose declaring type
     * is given as UrlHandler.
     */
    public static OnboardingTermsViewModel create(
            OnboardingModule delegateFactoryProvider, Application appProvider,
            SeenStateChecker seenStateProvider, Analytics analyticsTrackerProvider,
            SupportUrlBuilder urlBuilderProvider,
            HelpUrlBuilder helpUrlBuilderProvider,
            CustomTabUrlOpener urlHandlerProvider,
            OnboardingFlowCoordinatorImpl coordinatorProvider) {
        // Step completion and going back go to the same coordinator instance, while opening links
        // goes to the URL opener.
        return new OnboardingTermsViewModel(appProvider, seenStateProvider, analyticsTrackerProvider,
                urlBuilderProvider, helpUrlBuilderProvider,
                new TermsStepCompletedReference(
                        1, coordinatorProvider, OnboardingFlowCoordinator.class,
                        "onStepCompleted",
                        "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0),
                new OpenUrlReference(
                        1, urlHandlerProvider, UrlHandler.class, "openUrl",
                        "openUrl(Ljava/lang/String;)V", 0, 0),
                new CardActionsDispatcher(
                        0, coordinatorProvider, OnboardingFlowCoordinator.class,
                        "goBack", "goBack()V", 0, 3));
    }
}
