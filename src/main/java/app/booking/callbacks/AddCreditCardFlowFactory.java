/*
 * Builds the view model for the onboarding payment-method step. Its services are passed straight
 * through, and three methods of the supplied flow coordinator are wrapped as callable references:
 * one opens card entry, one goes back, and one is the suspending step-completion call. Each
 * reference names its target by method name and JVM descriptor. Its leading number matches the
 * descriptor's parameter count: 0 for the two ()V methods, and 1 for onStepCompleted, whose only
 * parameter is the Continuation.
 */
package app.booking.callbacks;

import android.app.Application;

import domain.usecase.analytics.Analytics;
import app.booking.domain.BookingStateKt;
import app.booking.map.PickupMarkerClickedReference;
import app.cancelreason.CancellationReasonAction;
import app.configuration.ConfigurationRepository;
import app.onboarding.steps.PaymentMethodStepCompletionResultUseCase;
import app.paymentreader.PaymentReader;
import app.lorbetec.hilt.OnboardingPaymentMethodViewModel;
import app.fenviro.Creator;
import navigation.onboarding.OnboardingFlowCoordinator;
import navigation.onboarding.OnboardingFlowCoordinatorImpl;
import onboarding.ShouldShowPaymentMethodUseCase;
import payment.FetchPaymentMethodsWithoutCashUseCase;
import seen.SeenStateChecker;
import app.booking.paymentmethod.PaymentMethodSaver;

public final class AddCreditCardFlowFactory implements Creator<OnboardingPaymentMethodViewModel> {

    /**
     * The arguments arrive in a different order from the one the view model constructor takes; the
     * payment-method fetcher, for example, is second there. A new dependency must therefore be
     * placed by position in both lists, because several neighbours could be swapped without the
     * types catching it.
     */
    public static OnboardingPaymentMethodViewModel create(
            OnboardingModule delegateFactoryProvider, Application appProvider,
            SeenStateChecker seenStateProvider, Analytics analyticsTrackerProvider,
            PaymentMethodSaver paymentMethodSaverProvider,
            PaymentMethodStepCompletionResultUseCase stepCompletionResultUseCaseProvider,
            ConfigurationRepository configurationRepositoryProvider,
            ShouldShowPaymentMethodUseCase shouldShowePaymentMethodProvider,
            FetchPaymentMethodsWithoutCashUseCase fetchPaymentMethodsProvider,
            OnboardingFlowCoordinatorImpl onboardingCoordinatorProvider,
            PaymentReader paymentReaderProvider,
            BookingStateKt clockProvider) {
        // All three references are bound to the one coordinator instance passed in, so every
        // navigation or completion call made by the view model lands on that same object.
        return new OnboardingPaymentMethodViewModel(
                appProvider, fetchPaymentMethodsProvider, seenStateProvider,
                paymentMethodSaverProvider, stepCompletionResultUseCaseProvider,
                analyticsTrackerProvider, configurationRepositoryProvider, shouldShowePaymentMethodProvider,
                new PickupMarkerClickedReference(
                        0, onboardingCoordinatorProvider, OnboardingFlowCoordinator.class,
                        "goToAddCreditCard", "goToAddCreditCard()V", 0, 1),
                new CancellationReasonAction(
                        0, onboardingCoordinatorProvider, OnboardingFlowCoordinator.class,
                        "goBack", "goBack()V", 0, 1),
                new PaymentStepCompletedReference(
                        1, onboardingCoordinatorProvider, OnboardingFlowCoordinator.class,
                        "onStepCompleted",
                        "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0),
                paymentReaderProvider, clockProvider);
    }
}
