/*
 * Click action for one payment method during onboarding: it logs an analytics event matching the
 * method's kind, then passes the method to the view model's savePaymentMethodAndContinue.
 */
package app.lorbetec.hilt;

import kotlin.Unit;

import app.parcel.DomainGooglePay;
import app.parcel.PaymentMethod2;
import app.ui.common.ViewModelAnalyticsKt;

import analytics.events3.OnboardingPaymentMethodsExistingCardSelectedEvent;
import analytics.events3.OnboardingPaymentMethodsNativeSelectedEvent;

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;

public final class CardSelectionAction implements kotlin.jvm.functions.Function0 {
    public final OnboardingPaymentMethodViewModel viewModel;
    public final PaymentMethod2 paymentMethod;

    public CardSelectionAction(OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel, PaymentMethod2 paymentMethod) {
        this.viewModel = onboardingPaymentMethodViewModel;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke() {
        OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel = this.viewModel;
        PaymentMethod2 paymentMethod = this.paymentMethod;
        // Google Pay logs the native-selected event, and a DomainCard logs the existing-card
        // event. Each event goes through trackAsync with the view model's error handler, and the
        // method is saved after that call.
        if (paymentMethod instanceof DomainGooglePay) {
            ViewModelAnalyticsKt.trackAsync(onboardingPaymentMethodViewModel, onboardingPaymentMethodViewModel.getErrorHandler(), OnboardingPaymentMethodsNativeSelectedEvent.INSTANCE);
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue(paymentMethod);
        } else if (paymentMethod instanceof DomainCard) {
            DomainCard domainCard = (DomainCard) paymentMethod;
            ViewModelAnalyticsKt.trackAsync(onboardingPaymentMethodViewModel, onboardingPaymentMethodViewModel.getErrorHandler(), OnboardingPaymentMethodsExistingCardSelectedEvent.INSTANCE);
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue(domainCard);
        } else {
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue(paymentMethod);
        }
        return Unit.INSTANCE;
    }
}
