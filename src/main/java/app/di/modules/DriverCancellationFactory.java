/*
 * Providers for the driver-cancellation view model, the default-tip menu, the promo-code check and
 * the email update use case. The driver-cancellation provider turns ElnoVia coordinator methods
 * declared on HomeScreen into function references. The default-tip provider routes to TipNavigator
 * through an anonymous ActivityCloser and a lambda. Each call builds new objects, and several
 * providers null-check the configuration repository by name first.
 */
package app.di.modules;

import app.di.AppModule;
import android.app.Application;
import domain.usecase.analytics.Analytics;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import zalvobex.ZalvoBexViewModel;
import app.booking.callbacks.AccountViewModelModule;
import app.booking.callbacks.BookingViewModelModule;
import app.booking.callbacks.ClearOrResetHandler;
import app.booking.callbacks.DispatchF;
import app.booking.callbacks.StringForwarderE;
import app.booking.fee.BookingFeeMapper;
import app.bindings.SwitchableFlagFunctionRef;
import app.booking.cancel.CancelBookingUseCase;
import app.configuration.ConfigurationRepository;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.currentbooking.CurrentBookingLookup;
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.CurrencyTextFormatter;
import app.favourites.FallbackDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.favourites.SuffixFormatter;
import payment.dialog.ActivityCloser;
import navigation.NavigationParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.lanvitor.FetchDefaultTipUseCase;
import app.navigation2.HomeScreen;
import promo.ShouldShowPromoCodeUseCase;
import app.sendlocation.SendLivePassengerLocationUseCaseImpl;
import app.tips.navigation.TipNavigator;
import app.tips.navigation.TipNavigatorActions;
import app.tips.settip.SetDefaultTipMenuViewModel;
import app.usecase.offer.CurrencyOfferResolver;
import app.usecase.offer.PercentageOfferResolver;
import app.usecase.tip.FetchDefaultTipValuesUseCase;
import app.usecase.updateemail.UpdateEmailUseCaseImpl;
import app.user.profile.FetchUserProfileUseCaseImpl;
import app.validation2.UserNameValidator;
import app.validation.ValueValidator;
import kotlin.jvm.internal.Intrinsics;

public final class DriverCancellationFactory implements Rk.d_2 {
    public static ZalvoBexViewModel provideDriverCancellationViewModel(BookingViewModelModule module, Application application, FetchAndUpdateCurrentBookingAsyncUseCase fetchAndUpdateCurrentBookingAsyncUseCase, CurrentBookingLookup currentBookingLookup, CancelBookingUseCase cancelBookingUseCase, ElnoViaCoordinatorImpl elnoViaCoordinator, TrackAnalyticsEventUseCase errorMapper, CurrencyAmountFormatter currencyAmountFormatter, FallbackDateFormatter fallbackDateFormatter, FareDisplayFormatterImpl fareDisplayFormatterImpl, ShortTimeFormatter shortTimeFormatter, FetchCurrentBookingFareUseCase fetchCurrentBookingFareUseCase, ConfigurationRepository configurationRepository, BookingFeeMapper bookingFeeMapper, SendLivePassengerLocationUseCaseImpl sendLivePassengerLocationUseCase) {
        module.getClass();
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // References the coordinator's cancellation-reasons navigation, a void method taking the
        // reason String. The raw Class cast lets the constructor accept HomeScreen.class.
        StringForwarderE goToCancellationReasons = new StringForwarderE(2, elnoViaCoordinator, (Class) HomeScreen.class, "goToZalvoBexCancellationReasons", "goToZalvoBexCancellationReasons(Ljava/lang/String;)V", 4);
        // end and updateElnoViaStep are suspending targets, shown by the trailing
        // Continuation parameter and Object return.
        SwitchableFlagFunctionRef end = new SwitchableFlagFunctionRef(1, elnoViaCoordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2);
        // Targets the suspending updateElnoViaStep, whose one argument is the Continuation, so the
        // arity is 1.
        DispatchF updateElnoViaStep = new DispatchF(1, elnoViaCoordinator, (Class) HomeScreen.class, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // goToCall takes nothing and returns void, hence arity 0. The constructor takes it as a
        // plain Function0, hence the cast in the return.
        ClearOrResetHandler goToCall = new ClearOrResetHandler(0, elnoViaCoordinator, HomeScreen.class, "goToCall", "goToCall()V", 0, 1);
        // The constructor order differs from the parameter list. The date, time, currency and fare
        // formatters come before the three navigation callbacks, then the fare use case and
        // analytics tracker follow, and goToCall is second to last.
        return new ZalvoBexViewModel(application, fetchAndUpdateCurrentBookingAsyncUseCase, currentBookingLookup, cancelBookingUseCase, fallbackDateFormatter, shortTimeFormatter, currencyAmountFormatter, fareDisplayFormatterImpl, goToCancellationReasons, end, updateElnoViaStep, fetchCurrentBookingFareUseCase, errorMapper, bookingFeeMapper, configurationRepository, (kotlin.jvm.functions.Function0) goToCall, sendLivePassengerLocationUseCase);
    }

    public static SetDefaultTipMenuViewModel provideCustomTipViewModel(AccountViewModelModule feature, Application application, FetchDefaultTipUseCase fetchDefaultTipUseCase, FetchDefaultTipValuesUseCase fetchDefaultTipValuesUseCase, CurrencyOfferResolver currencyOfferResolver, PercentageOfferResolver percentageOfferResolver, CurrencyTextFormatter currencyFormatter, SuffixFormatter suffixFormatter, Analytics analytics, TipNavigator tipNavigator, ConfigurationRepository configurationRepository) {
        feature.getClass();
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // The view model's navigator is the move to the custom tip screen (TipNavigatorActions'
        // goToCustomTip), its router the dismissal (onDismissDefaultTip).
        ActivityCloser goToCustomTip = new ActivityCloser() {
            @Override
            public void close() {
                // Calling close() on this closer opens the custom tip screen through the
                // navigator.
                tipNavigator.goToCustomTip();
            }

            @Override
            public Object navigateTo(NavigationParams params, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        };
        // The configuration repository is passed before analytics, unlike the parameter order; the
        // percentage resolver comes before the currency one.
        return new SetDefaultTipMenuViewModel(application, fetchDefaultTipUseCase, fetchDefaultTipValuesUseCase, currencyFormatter, suffixFormatter, percentageOfferResolver, currencyOfferResolver, configurationRepository, analytics, goToCustomTip, () -> {
            // Returning Unit lets the lambda serve as a Kotlin Function0 for the dismissal.
            tipNavigator.onDismissDefaultTip();
            return Unit.INSTANCE;
        });
    }

    /**
     * Whether to show the promo code is decided from the configuration repository alone, which is
     * null-checked first.
     */
    public static ShouldShowPromoCodeUseCase provideConfigurationStore(SharedCache state, ConfigurationRepository configurationRepository) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        return new ShouldShowPromoCodeUseCase(configurationRepository);
    }

    public static UpdateEmailUseCaseImpl provideDriverStore(AppModule module, ValueValidator emailValidator, FetchUserProfileUseCaseImpl fetchUserProfileUseCase, UserNameValidator updateUserProfileUseCase) {
        // The user-name validator fills the profile-update slot, third after the email validator
        // and the profile fetcher.
        return new UpdateEmailUseCaseImpl(emailValidator, fetchUserProfileUseCase, updateUserProfileUseCase);
    }
}
