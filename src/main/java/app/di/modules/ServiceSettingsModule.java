/*
 * Providers for the email view model, ObnoTixUseCaseImpl and the use case that sets the selected
 * payment method on the current booking. The email view model's two back callbacks both target
 * PrebookingNavigator's goBackToUserProfile on the same ActivityActions_Impl, through two
 * different reference classes.
 */
package app.di.modules;

import android.app.Application;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.ResetDisplayHandler;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.configuration.ConfigurationRepository;
import app.prebooking.EditPrebookingFunctionRef;
import app.user.email.IsUserEmailConfirmedUseCaseImpl;
import app.usecase.updateemail.UpdateEmailUseCaseImpl;
import app.validation.ValueValidator;
import app.verification.SendEmailVerificationUseCaseImpl;
import app.user.profile.FetchUserProfileUseCaseImpl;
import app.obnotix.ObnoTixUseCaseImpl;
import app.payment2.PaymentMethodSelector;
import presentation.email.EmailViewModel;
import navigation.PrebookingNavigator;
import navigation.ActivityActions_Impl;
import domain.usecase.analytics.Analytics;
import validation.FieldValidator;
import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl;

public final class ServiceSettingsModule implements Rk.d_2 {
    public static EmailViewModel provideEmailViewModel(EmptyHolderK emptyHolderK, Application application, ValueValidator valueValidator, FetchUserProfileUseCaseImpl fetchUserProfileUseCaseImpl, UpdateEmailUseCaseImpl updateEmailUseCaseImpl, IsUserEmailConfirmedUseCaseImpl isUserEmailConfirmedUseCase, Analytics analytics, SendEmailVerificationUseCaseImpl sendEmailVerificationUseCase, ActivityActions_Impl navigator) {
        // Both references share the target, the "()V" descriptor and the receiver, so each reaches
        // the no-argument goBackToUserProfile. The second is cast to Kotlin's Function0 for its
        // constructor slot. The first carries a trailing 1 that the second lacks.
        return new EmailViewModel(application, valueValidator, fetchUserProfileUseCaseImpl, updateEmailUseCaseImpl, isUserEmailConfirmedUseCase, analytics, sendEmailVerificationUseCase, new EditPrebookingFunctionRef(0, navigator, PrebookingNavigator.class, "goBackToUserProfile", "goBackToUserProfile()V", 0, 1), (kotlin.jvm.functions.Function0) new ResetDisplayHandler(0, navigator, PrebookingNavigator.class, "goBackToUserProfile", "goBackToUserProfile()V", 0));
    }

    public static ObnoTixUseCaseImpl provideObnoTixUseCase(ComposableUtils composableUtils, FetchCurrentInMemoryBookingUseCase bookingSource, CurrentBookingHolder bookingUpdater, FieldValidator customFieldValidator) {
        // Besides the booking source and holder pair, ObnoTixUseCaseImpl gets the FieldValidator.
        return new ObnoTixUseCaseImpl(bookingSource, bookingUpdater, customFieldValidator);
    }

    public static SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl provideBookingPaymentUseCase(ModuleHolder moduleHolder, FetchCurrentInMemoryBookingUseCase fetchCurrentInMemoryBookingUseCase, CurrentBookingHolder currentBookingHolder, PaymentMethodSelector paymentMethodSelector, ConfigurationRepository configurationRepository) {
        // Forwards the in-memory booking use case, the holder, PaymentMethodSelector and the
        // configuration in parameter order. The same selector type also feeds the default-card and
        // deletion providers.
        return new SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl(fetchCurrentInMemoryBookingUseCase, currentBookingHolder, paymentMethodSelector, configurationRepository);
    }
}
