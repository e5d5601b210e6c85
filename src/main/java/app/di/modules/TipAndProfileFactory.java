/*
 * Providers for drop-off address search, active coupons, the questions screen and email
 * verification. The drop-off view model gets four callbacks into the place-booking coordinator,
 * declared on BookingScreen. The questions view model gets a dismissal reference on
 * FinishableView. The use cases are built directly from their arguments.
 */
package app.di.modules;

import app.di.AppModule;
import android.app.Application;
import app.addresssearch.PrebookingDropoffSearchViewModel;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.AccountViewModelModule;
import app.booking.callbacks.BookingViewModelModule;
import app.booking.callbacks.FavouriteUpdateAdapter;
import app.booking.callbacks.PaymentMethodRefreshAdapter;
import app.booking.callbacks.StringOrQueryHandler;
import app.booking.current.CurrentBookingHolder;
import app.bindings.SwitchableClearFunctionRef;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.configuration.ConfigurationRepository;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.coupon.network.CouponNetworkDataSource;
import app.coupons.FetchActiveCouponsForCurrentOfferUseCase;
import app.info.AppContextHolder;
import app.locale.api.LocaleAwareApi;
import app.navigation2.BookingScreen;
import app.payment.presentation.FavouriteActionsDispatcher;
import app.navigation.FinishableActivityView;
import app.navigation.FinishableView;
import reading.ReadingTitleViewModel;
import repository.user.UserProfileRepository;
import app.verification.SendEmailVerificationUseCaseImpl;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TipAndProfileFactory implements Rk.d_2 {
    public static PrebookingDropoffSearchViewModel provideTipViewModel(BookingViewModelModule module, Application application, DefaultAddressAutoCompleteHelper helper, LocaleAwareApi localeManager, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, CurrentBookingHolder currentBookingHolder, PlaceBookingCoordinatorImpl placeBookingCoordinator, Analytics analytics, ConfigurationRepository configurationRepository) {
        module.getClass();
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // This wrapper is built from the coordinator and the constant 1, without a name or
        // descriptor.
        SwitchableClearFunctionRef goToOfferScreen = new SwitchableClearFunctionRef(placeBookingCoordinator, 1);
        // dismissAddressAndOffer is suspending, so its one argument is the Continuation.
        StringOrQueryHandler dismissAddressAndOffer = new StringOrQueryHandler(1, placeBookingCoordinator, BookingScreen.class, "dismissAddressAndOffer", "dismissAddressAndOffer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        // This method and goToFavouriteActions each take one domain object and return void, hence
        // arity 1.
        PaymentMethodRefreshAdapter goToCreateFavourite = new PaymentMethodRefreshAdapter(1, placeBookingCoordinator, BookingScreen.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        FavouriteUpdateAdapter goToFavouriteActions = new FavouriteUpdateAdapter(1, placeBookingCoordinator, BookingScreen.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
        // Callbacks follow the configuration repository in the order offer screen, dismiss, create
        // favourite, favourite actions.
        return new PrebookingDropoffSearchViewModel(application, helper, localeManager, fetchCurrentBooking, currentBookingHolder, analytics, configurationRepository, goToOfferScreen, dismissAddressAndOffer, goToCreateFavourite, goToFavouriteActions);
    }

    public static FetchActiveCouponsForCurrentOfferUseCase provideTipState(SharedCache state, CouponNetworkDataSource cache, FetchCurrentInMemoryBookingUseCase currentBookingState) {
        // The coupon source comes first, then the in-memory current booking, matching the
        // constructor.
        return new FetchActiveCouponsForCurrentOfferUseCase(cache, currentBookingState);
    }

    public static ReadingTitleViewModel provideQuestionsViewModel(AccountViewModelModule feature, Application application, FinishableActivityView questionsNavigator, AppContextHolder contextProvider) {
        feature.getClass();
        // onQuestionsDismissed takes nothing and returns void, hence arity 0. It is bound to the
        // given questions navigator.
        FavouriteActionsDispatcher onQuestionsDismissed = new FavouriteActionsDispatcher(0, questionsNavigator, FinishableView.class, "onQuestionsDismissed", "onQuestionsDismissed()V", 0, 3);
        return new ReadingTitleViewModel(application, onQuestionsDismissed, contextProvider);
    }

    public static SendEmailVerificationUseCaseImpl provideUserProfileStore(AppModule module, UserProfileRepository userProfileRepository) {
        Intrinsics.checkNotNullParameter(userProfileRepository, "userProfileRepository");
        // The profile repository is null-checked by name, then used to build the verification use
        // case.
        return new SendEmailVerificationUseCaseImpl(userProfileRepository);
    }
}
