/*
 * Providers for the edit-names view model, the Google Pay prompt request and saving a placed
 * booking's pickup address. Like the email view model, the edit-names view model gets two
 * callbacks that both reach goBackToUserProfile on the ActivityActions_Impl navigator.
 */
package app.di.modules;

import android.app.Application;
import app.booking.callbacks.EmptyHolderK;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.configuration.ConfigurationRepository;
import custom.fields.store.CustomFieldsStore;
import app.prebooking.PrebookingActionAdapter;
import app.prebooking.PrebookingFunctionRef;
import app.user.profile.FetchUserProfileUseCaseImpl;
import app.validation2.UserNameValidator;
import payment3.PaymentFlow;
import googlepay.prompt.RequestGooglePayPromptUseCase;
import io.sentry.IHub;
import navigation.PrebookingNavigator;
import navigation.ActivityActions_Impl;
import edit.names.EditNamesViewModel;
import domain.usecase.analytics.Analytics;
import paymentmethod.fallback.PaymentMethodFetcher;
import saveaddress.SavePlacedCurrentBookingPickupAddressUseCase;

public final class UserProfileModule implements Rk.d_2 {
    public static EditNamesViewModel provideEditNamesViewModel(EmptyHolderK emptyHolderK, Application application, IHub hub, FetchUserProfileUseCaseImpl userProfileUseCaseImpl, UserNameValidator nameValidator, Analytics analytics, ActivityActions_Impl navigator) {
        // PrebookingActionAdapter and PrebookingFunctionRef are built with identical arguments.
        // Both target the no-argument goBackToUserProfile declared on PrebookingNavigator. The
        // Sentry IHub is passed straight through.
        return new EditNamesViewModel(application, hub, userProfileUseCaseImpl, nameValidator, analytics, new PrebookingActionAdapter(0, navigator, PrebookingNavigator.class, "goBackToUserProfile", "goBackToUserProfile()V", 0, 1), new PrebookingFunctionRef(0, navigator, PrebookingNavigator.class, "goBackToUserProfile", "goBackToUserProfile()V", 0, 1));
    }

    public static RequestGooglePayPromptUseCase provideGooglePayPromptUseCase(ModuleHolder moduleHolder, CustomFieldsStore customFieldsStore, PaymentFlow promptStorage, PaymentMethodFetcher fallbackProvider, ConfigurationRepository configurationRepository) {
        // This PaymentFlow is payment3.PaymentFlow, a different type from the
        // payment.flow.PaymentFlow that CreditCardModule2 injects.
        return new RequestGooglePayPromptUseCase(customFieldsStore, promptStorage, fallbackProvider, configurationRepository);
    }

    public static SavePlacedCurrentBookingPickupAddressUseCase provideSavePlacedCurrentBookingPickupAddressUseCase(ComposableUtils composableUtils, FetchCurrentInMemoryBookingUseCase bookingSource, CurrentBookingHolder bookingUpdater) {
        // This uses the same in-memory booking source and CurrentBookingHolder pair as the other
        // save use cases.
        return new SavePlacedCurrentBookingPickupAddressUseCase(bookingSource, bookingUpdater);
    }
}
