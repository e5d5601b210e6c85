/*
 * Providers for delivery payment authorization, booking validation, communication language and
 * user settings. Coordinator and navigator methods become function references declared on
 * FavouritesScreen or PrebookingNavigator. The validation provider merges two rules into one
 * composite. The user settings repository gets a DateSupplierFactory with selector 0, which
 * returns a new Date each time it is invoked.
 */
package app.di.modules;

import app.di.AppModule;
import android.app.Application;
import app.addresssearch.SearchAddressCommandRef;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.AccountViewModelModule;
import app.booking.callbacks.BookingViewModelModule;
import app.booking.callbacks.DispatchK;
import app.booking.callbacks.DispatchL;
import app.booking.callbacks.NoArgActionM;
import booking.ClearBookingIdUseCase;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.locale2.LoadBookingUseCase;
import app.booking3.LocalizedBookingUseCase;
import app.booking3.LocalizedPaymentUseCase;
import app.language.FetchUserCommunicationLanguageUseCaseImpl;
import app.navigation6.PlaceDeliveryCoordinatorImpl;
import app.domain.bookingvalidation.BookingValidationRule;
import app.domain.bookingvalidation.CardValidationRule;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import app.domain.bookingvalidation.PaymentMethodMissingRule;
import app.hilt.injection.DeliveryPaymentAuthorizationViewModel;
import app.locale.SupportedLocales;
import app.media.ArrayListBuilder;
import app.navigation2.FavouritesScreen;
import app.pairing.infoselection.PairingInfoSelectionCallback;
import confirmpayment.ConfirmPaymentUseCaseImpl;
import profile.locale.UpdateUserProfileLocaleUseCaseImpl;
import app.profile.navigation.NavigatorCallbacks;
import navigation.PrebookingNavigator;
import app.communication.language.UserCommunicationLanguageViewModel;
import app.usersettings.UserSettingsRepositoryImpl;
import app.usersettings.data.NetworkStatus;
import app.usersettings.data.UserSettingsCache;
import collections.Lists;
import kotlin.jvm.internal.Intrinsics;

public final class FavouriteFactory implements Rk.d_2 {
    public static DeliveryPaymentAuthorizationViewModel provideFavouriteViewModel(BookingViewModelModule module, Application application, LocalizedBookingUseCase createBookingUseCase, LocalizedPaymentUseCase fareUseCase, ConfirmPaymentUseCaseImpl confirmPaymentUseCase, ArrayListBuilder creditCardsUseCase, ClearBookingIdUseCase clearBookingIdUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentBookingUseCase, PlaceDeliveryCoordinatorImpl placeDeliveryCoordinator, Analytics analytics, LoadBookingUseCase loadBookingUseCase) {
        module.getClass();
        // The four coordinator callbacks sit between the current-booking use case and analytics in
        // the constructor order. The first three target suspending methods, as their Continuation
        // descriptors show, so each has arity 1.
        return new DeliveryPaymentAuthorizationViewModel(application, createBookingUseCase, fareUseCase, confirmPaymentUseCase, creditCardsUseCase, clearBookingIdUseCase, fetchCurrentBookingUseCase, new PairingInfoSelectionCallback(1, placeDeliveryCoordinator, FavouritesScreen.class, "onDeliveryConfirmed", "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 3), new DispatchK(1, placeDeliveryCoordinator, FavouritesScreen.class, "onPaymentAuthorizationDismissed", "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new DispatchL(1, placeDeliveryCoordinator, FavouritesScreen.class, "onPaymentAuthorizationDismissed", "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new NoArgActionM(1, placeDeliveryCoordinator, FavouritesScreen.class, "onPaymentAuthorizationError", "onPaymentAuthorizationError()V", 4), analytics, loadBookingUseCase);
    }

    public static CompositeBookingValidationRule provideFavouriteState(ContentSwitchLambda module, PaymentMethodMissingRule paymentMethodMissingRule, CardValidationRule cardValidationRule) {
        // The composite is built from a fixed two-element list: the missing-payment-method rule
        // first, then the card rule.
        return new CompositeBookingValidationRule(Lists.listOf(new BookingValidationRule[]{paymentMethodMissingRule, cardValidationRule}));
    }

    public static UserCommunicationLanguageViewModel provideUserProfileViewModel(AccountViewModelModule module, Application application, Analytics analytics, SupportedLocales supportedLocales, FetchUserCommunicationLanguageUseCaseImpl fetchUserCommunicationLanguageUseCase, UpdateUserProfileLocaleUseCaseImpl updateUserProfileLocaleUseCase, NavigatorCallbacks navigatorCallbacks) {
        module.getClass();
        // goBackToUserProfile takes nothing and returns void, hence arity 0. It is bound to the
        // given navigator callbacks and typed as declared on PrebookingNavigator.
        return new UserCommunicationLanguageViewModel(application, analytics, supportedLocales, fetchUserCommunicationLanguageUseCase, updateUserProfileLocaleUseCase, new SearchAddressCommandRef(0, navigatorCallbacks, PrebookingNavigator.class, "goBackToUserProfile", "goBackToUserProfile()V", 0, 2));
    }

    public static UserSettingsRepositoryImpl provideUserSettings(AppModule module, NetworkStatus networkStatus, UserSettingsCache userSettingsCache) {
        // The cache is null-checked by name. With selector 0, the supplier passed alongside
        // returns new Date() each time, so the repository obtains the current time on demand.
        Intrinsics.checkNotNullParameter(userSettingsCache, "userSettingsCache");
        return new UserSettingsRepositoryImpl(networkStatus, userSettingsCache, new DateSupplierFactory(0));
    }
}
