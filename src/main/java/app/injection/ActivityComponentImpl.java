/*
 * Builds the activity-level object graph. It keeps the app-wide AppComponent, the retained
 * component, a SavedStateHandle and an EmptyHolder owner, and from them creates 29
 * SwitchingProvider instances numbered 0 to 28. Each provider's get() runs one switch case that
 * constructs a complete view model, wiring use cases, repositories and navigation callbacks from
 * the AppComponent's factory methods and providers. The inject methods give screens a new
 * ViewModelFactory around the provider for their index, so a view model is only constructed inside
 * that provider's get(). The booking screen also receives a MenuViewModel that injectBooking
 * builds directly.
 */
package app.injection;

import useraccount.FetchUserAccountUseCaseImpl;
import address.network.AddressNetworkDataSource;
import domain.usecase.analytics.Analytics;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import domain.usecase.analytics.Navigator;
import analytics.AnalyticsDataSource;
import android.app.Application;
import holder2.ApiHolder;
import app.update.AppSettings;
import account.AuthRepository;
import account.AccountRepositoryImpl;
import app.bookingflow.BookingStateSource;
import app.booking.updateaddress.UpdateCurrentBookingAddressUseCase;
import app.payment.state.PaymentStateRepository;
import app.domain.getcoupon.GetBookingCouponUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.favourites.CurrencyTextFormatter;
import app.favourites.SuffixFormatter;
import app.favourites.HandlerDateFormatter;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.ResourceDateFormatter;
import app.favourites.LongDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.usecase.eta.SaveCurrentBookingEtaUseCase;
import app.booking.notes2.HasCurrentBookingNotesUseCase;
import app.booking4.BookingRepository;
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl;
import app.booking.pickup.BookingRouteUseCase;
import app.booking.pickup.FetchDeliveryFleetsUseCase;
import app.booking.fetch.FetchBookingsInProgressUseCase;
import app.updatebooking.UpdateBookingUseCaseImpl;
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase;
import app.booking.cancel.CancelBookingUseCase;
import app.coupons.FetchActiveCouponsForCurrentOfferUseCase;
import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;
import com.belronex.passengerapp.presentation.screens.login.LoginActivity;
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;
import app.configuration.ConfigurationRepository;
import app.raltara.repository.RaltaRaRepository;
import app.raltara.RaltaRaUseCaseImpl;
import activitytracking.ActivityContextHolder;
import app.location2.CurrentCoordinatesSource;
import app.navigation6.LauncherFlowCoordinatorImpl;
import kotlin.Unit;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.navigation6.PrebookingPaymentAuthorizationCoordinatorImpl;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.coupon.network.CouponNetworkDataSource;
import coverage.CoverageApi;
import coverage.CoverageNetworkDataSource;
import app.booking3.CreateBookingUseCaseImpl;
import app.booking.current.CurrentBookingHolder;
import app.favourite.contract.FavouriteGateway;
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl;
import app.lanvitor.FetchDefaultTipUseCase;
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl;
import app.domain.deliverychip.ShouldShowDeliveryChipUseCase;
import alrovan.SaveCurrentDeliveryInfoUseCase;
import driverholder.DriverHolder;
import app.drivers.DriverStatesApi;
import app.drivers.DriversNetworkDataSource;
import driverstates.DriverStatesRepository;
import app.eta.EtaApi;
import app.eta.EtaDataSourceImpl;
import app.eta.EtaDataSource;
import app.eta2.GetEtaUseCaseImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare4.FareRemoteDataSource;
import app.favourites.di.FavouriteActionsViewModel;
import app.ui.holder.FavouriteHolder;
import app.favourite.FavouriteRepositoryImpl;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.offer.FetchAndSaveOfferUseCase;
import soltatro.GetDomainSoltaTroUseCase;
import app.navigation3.SecondaryNavigationLauncher;
import googlepay.prompt.RequestGooglePayPromptUseCase;
import history.details.FetchHistoryDetailsUseCaseImpl;
import datasource.history.network.HistoryNetworkDataSource;
import queue.IntMinHeap;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import intent.IntentDataReader;
import app.launcher.LauncherViewModel;
import app.listeners.AddressSelectionListener;
import app.locale2.LoadBookingUseCase;
import app.usecase.login.LoginRedirector;
import app.booking.cancelflow.CancelFlowHandler;
import app.booking.cancelflow.CancelFlowHandlerImpl;
import app.di.module.DependencyModule;
import app.di.module.SessionEventReference;
import app.login.LoginViewModel;
import app.menu.MenuViewModel;
import app.wrapper.ComposeWrapper;
import dependencies.DependencyHolder;
import app.booking.config.QuateBexDependencies;
import app.nordalia.GetNordaLiaUseCase;
import app.valrevia.NordaLiaRepositoryImpl;
import modules.AboutNavigatorProviders;
import modules.AboutViewModelProviders;
import modules.AccountBookingProviders;
import modules.AccountViewModelProviders;
import app.di.modules.DeliveryAddressModule;
import app.scopes.NavigatorScope;
import modules.AddCardViewModelProviders;
import modules.AddFavouriteNavigatorProviders;
import modules.AddFavouriteViewModelProviders;
import app.di.modules.PrebookingProviders;
import app.history.di.ScopeHolder;
import modules.AppInfoProviders;
import modules.ApplicationInfoProviders;
import modules.BookingDomainModule;
import modules.BookingFlagsProviders;
import modules.BookingLoaderProviders;
import modules.BookingProgressProviders;
import modules.BookingRequestBuilderProviders;
import modules.BookingRequestProviders;
import modules.BookingSetupModule;
import modules.BookingSnapshotProviders;
import modules.BookingStateProviders;
import modules.BookingStatusProviders;
import modules.BookingTimeProviders;
import modules.BookingUseCaseModule;
import modules.BookingValidatorProviders;
import modules.BookingsViewModelProviders;
import app.di.modules.AppRouteFactory;
import modules.CancelBookingProviders;
import modules.CardRuleProviders;
import modules.CardValidationProviders;
import app.di.modules.AccountModule;
import modules.CreateBookingProviders;
import modules.CsvProviders;
import modules.DeliveryBookingModule;
import modules.DeliveryInfoProviders;
import modules.EtaViewModelProviders;
import app.di.modules.CreditCardModule2;
import app.di.modules.FleetModule;
import app.di.modules.MiscServicesModule;
import modules.FareDetailsViewModelProviders;
import modules.FareUseCaseProviders;
import modules.FetchOfferProviders;
import app.di.modules.ReactionState;
import modules.FlightPaymentProviders;
import modules.FlightRuleProviders;
import app.booking.callbacks.StringForwarderY;
import modules.GooglePayProviders;
import modules.HistoryViewModelProviders;
import modules.LoadBookingProviders;
import modules.ManageCouponsNavigatorProviders;
import modules.ManageCouponsViewModelProviders;
import modules.ManageFavouritesViewModelProviders;
import app.di.modules.NetworkClientFactory;
import modules.NotificationViewModelProviders;
import modules.OfferModule;
import modules.OfferSaveProviders;
import modules.OfferUseCaseProviders;
import app.di.modules.PrebookingModule2;
import modules.PaymentMethodSourceProviders;
import modules.PaymentMissingRuleProviders;
import app.di.PaymentModule;
import modules.PaymentSelectionProviders;
import modules.PaymentValidationProviders;
import modules.PlaceBookingProviders;
import modules.PlaceOfferBookingProviders;
import modules.ProfileViewModelProviders;
import modules.PromoCodeProviders;
import modules.QuestionsNavigatorProviders;
import modules.QuestionsViewModelProviders;
import modules.RatingViewModelProviders;
import modules.RideViewModelProviders;
import modules.RouteViewModelProviders;
import modules.SettingsNavigatorProviders;
import modules.SettingsViewModelProviders;
import modules.TipsViewModelProviders;
import modules.UserNameProviders;
import modules.ValidationModule;
import modules.ValidationRuleProviders;
import modules.VehicleProviders;
import app.bindings.AddressFieldHandler;
import app.bindings.NoArgQueryForwarder;
import navigation.BookingStartReference;
import app.bindings.ItemActionForwarder;
import app.bindings.DataTransformForwarder;
import app.bindings.StringCommandHandler;
import app.bindings.NoArgCommandHandler;
import navigation.AlreVelReference;
import app.bindings.EmptyHolder;
import app.bindings.DataQueryForwarder;
import navigation.FavouriteActionsDismissedReference;
import app.bindings.FavouriteForwarder;
import app.bindings.PairedEventRelay;
import app.bindings.DataQueryHandler;
import navigation.OnboardingStartReference;
import com.belronex.passengerapp.presentation.screens.pairing.PairingScreenGraphKt;
import app.bindings.StringCommandForwarder;
import app.bindings.NoArgActionForwarder;
import app.bindings.DataActionForwarder;
import app.bindings.StringActionForwarder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.navigation5.NavigationParamsProvider;
import app.booking.settings.BookingSettings;
import app.navigation2.BookingScreen;
import app.navigation2.CustomTabUrlOpener;
import app.navigation2.FlowNavigator;
import app.navigation2.HomeScreen;
import app.core.ApiClient;
import zenvavel.SaveNotPlacedZenvaVelUseCase;
import offers.datasource.OfferNetworkDataSource;
import navigation.onboarding.OnboardingFlowCoordinator;
import navigation.onboarding.OnboardingFlowCoordinatorImpl;
import onboardingscreen.OnboardingViewModel;
import app.pairing.shouldshow.ShouldShowPairingUseCase;
import app.partner.delivery.GetPartnerDeliveryConfigurationUseCase;
import passengers.network.NordaLiaService;
import passengers.network.PassengerNetworkMessagesDataSource;
import payment3.PaymentDependencies;
import payment3.PaymentFlow;
import app.fare.FetchFareUseCaseImpl;
import app.booking.offer.OfferScreenGraphKt;
import paymentmethod.fallback.PaymentMethodFetcher;
import app.payment.usecase.UpdatePaymentMethodUseCase;
import payment.FetchPaymentMethodsUseCaseImpl;
import payment4.PaymentRepository;
import app.pickup.PickupViewModel;
import helper.addressautocomplete.HomeWorkAddressAutoCompleteHelper;
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase;
import custom.fields.store.CustomFieldsStore;
import account.PreferenceStore;
import promo.ShouldShowPromoCodeUseCase;
import app.address.FetchAddressForCoordinatesUseCaseImpl;
import app.route2.RoutePathFetcher;
import androidx.lifecycle.SavedStateHandle;
import app.dallelor.NavigateToDalleLorTripUseCase;
import app.tip.source.TipSourceHolder;
import app.domain.common.DataSource;
import tipsource.TipSource;
import app.account.TokenAccountLogin;
import app.ratings.RequestCylaNiaUseCase;
import app.clearusercache.ClearUserCacheUseCaseImpl;
import app.user.profile.FetchUserProfileUseCaseImpl;
import app.fetchusername.FetchUserFullNameUseCase;
import app.async.CsvUtils;
import app.async.ExecutorUtils;
import app.domain.bookingvalidation.CardValidationRule;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import app.domain.bookingvalidation.PaymentMethodMissingRule;
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase;
import dagger.hilt.android.internal.Contexts;

public final class ActivityComponentImpl extends ActivityComponentBase {

    /**
     * The app-wide component, the source of nearly every dependency built in this class. The
     * constructor hands this same reference to each SwitchingProvider, so inside get() both `app`
     * and `activity.singletonComponent` point at this one object.
     */
    public final AppComponent singletonComponent;
    /**
     * Set to this in the only constructor, so it is always this instance. serviceComponentBuilder
     * passes it on, which makes the returned bundle refer back to this activity component.
     */
    public final ActivityComponentImpl self;
    /**
     * Passed on to the ViewModelCBuilder in getHiltInternalFactoryFactory and to the
     * ComponentBundle from serviceComponentBuilder. No switch case in SwitchingProvider.get()
     * reads it.
     */
    public final ActivityRetainedComponent retainedComponent;
    /**
     * Read as the local `module` by cases 1, 17, 18, 19, 22, 23, 24, 25 and 28 of
     * SwitchingProvider.get(). Several of those pass it as the first argument of a view-model
     * provider; case 18 also reads it a second time as rideModule.
     */
    public final EmptyHolder owner;
    /**
     * Read as the local `module` by the other twenty cases: 0, 2 to 16, 20, 21, 26 and 27. Many of
     * them pass it as the first argument of the view-model provider, so those view models receive
     * this activity's saved state.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * The position of each provider in the constructor fixes its index, and the index, not the
     * field name, decides what get() builds. Index 0 here builds the about view model; injectAbout
     * (inject(AboutActivity)) wraps it.
     */
    public final SwitchingProvider aboutProvider;
    /**
     * Index 1: BookingViewModel, reached through bookingViewModelFactory().
     */
    public final SwitchingProvider bookingProvider;
    /**
     * Index 2: the manage-coupons view model.
     */
    public final SwitchingProvider manageCouponsProvider;
    /**
     * Index 3: the add-favourite view model.
     */
    public final SwitchingProvider addFavouriteProvider;
    /**
     * Index 4: the manage-favourites view model.
     */
    public final SwitchingProvider manageFavouritesProvider;
    /**
     * Index 5: the history view model, wrapped by injectHistory.
     */
    public final SwitchingProvider historyProvider;
    /**
     * Index 6: LauncherViewModel.
     */
    public final SwitchingProvider launcherProvider;
    /**
     * Index 7: LoginViewModel.
     */
    public final SwitchingProvider loginProvider;
    /**
     * Index 8: OnboardingViewModel.
     */
    public final SwitchingProvider onboardingProvider;
    /**
     * Index 9: the add-card view model.
     */
    public final SwitchingProvider addCardProvider;
    /**
     * Index 10: the manage-payment-methods view model, built through VehicleProviders.
     */
    public final SwitchingProvider managePaymentMethodsProvider;
    /**
     * Index 11: the profile view model.
     */
    public final SwitchingProvider profileProvider;
    /**
     * Index 12: the questions view model.
     */
    public final SwitchingProvider questionsProvider;
    /**
     * Index 13: the settings view model.
     */
    public final SwitchingProvider settingsProvider;
    /**
     * Index 14: the tips view model; the last index that an inject method in this class wraps.
     */
    public final SwitchingProvider tipsProvider;
    /**
     * Index 15 builds FavouriteActionsViewModel. This provider and the thirteen after it are not
     * wrapped by any method in this class; code elsewhere reads the public fields.
     */
    public final SwitchingProvider favouritesProvider;
    /**
     * Index 16 builds the edit-prebooking view model from PrebookingProviders.
     */
    public final SwitchingProvider addressProvider;
    /**
     * Index 17 builds the edit-prebooking confirmation view model from PrebookingModule2.
     */
    public final SwitchingProvider pairingProvider;
    /**
     * Index 18 builds the ride view model, the case with the most arguments (31).
     */
    public final SwitchingProvider rideProvider;
    /**
     * Index 19 builds the credit-card actions view model from CreditCardModule2.
     */
    public final SwitchingProvider deliveryProvider;
    /**
     * Index 20 builds the fare-details view model.
     */
    public final SwitchingProvider fareProvider;
    /**
     * Index 21 builds the account view model.
     */
    public final SwitchingProvider accountProvider;
    /**
     * Index 22 builds the ETA view model.
     */
    public final SwitchingProvider etaProvider;
    /**
     * Index 23 builds the object returned by AccountModule.provideCreditCardUseCase.
     */
    public final SwitchingProvider consumerProvider;
    /**
     * Index 24 builds PickupViewModel with its set of navigation forwarders.
     */
    public final SwitchingProvider pickupProvider;
    /**
     * Index 25 builds the bookings view model.
     */
    public final SwitchingProvider bookingsProvider;
    /**
     * Index 26 builds the rating view model.
     */
    public final SwitchingProvider ratingProvider;
    /**
     * Index 27 builds the route view model.
     */
    public final SwitchingProvider routeProvider;
    /**
     * Index 28 builds the notification view model.
     */
    public final SwitchingProvider notificationProvider;

    /**
     * Stores the components, then creates the providers. A SwitchingProvider only keeps its three
     * constructor arguments, so nothing is built here. Each index passed below must have a
     * matching case in SwitchingProvider.get(). An index without one compiles, and then fails with
     * an AssertionError the first time its get() is called, not at construction.
     */
    public ActivityComponentImpl(
            AppComponent singletonComponent,
            ActivityRetainedComponent retainedComponent,
            SavedStateHandle savedStateHandle,
            EmptyHolder owner) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.owner = owner;
        // The first argument is the same AppComponent stored above and the second is this activity
        // component, which get() reads as `activity`. Renumbering these calls rewires which view
        // model a field's factory produces without any compile error.
        this.aboutProvider = new SwitchingProvider<>(singletonComponent, this, 0);
        this.bookingProvider = new SwitchingProvider<>(singletonComponent, this, 1);
        this.manageCouponsProvider = new SwitchingProvider<>(singletonComponent, this, 2);
        this.addFavouriteProvider = new SwitchingProvider<>(singletonComponent, this, 3);
        this.manageFavouritesProvider = new SwitchingProvider<>(singletonComponent, this, 4);
        this.historyProvider = new SwitchingProvider<>(singletonComponent, this, 5);
        this.launcherProvider = new SwitchingProvider<>(singletonComponent, this, 6);
        this.loginProvider = new SwitchingProvider<>(singletonComponent, this, 7);
        this.onboardingProvider = new SwitchingProvider<>(singletonComponent, this, 8);
        this.addCardProvider = new SwitchingProvider<>(singletonComponent, this, 9);
        this.managePaymentMethodsProvider = new SwitchingProvider<>(singletonComponent, this, 10);
        this.profileProvider = new SwitchingProvider<>(singletonComponent, this, 11);
        this.questionsProvider = new SwitchingProvider<>(singletonComponent, this, 12);
        this.settingsProvider = new SwitchingProvider<>(singletonComponent, this, 13);
        this.tipsProvider = new SwitchingProvider<>(singletonComponent, this, 14);
        this.favouritesProvider = new SwitchingProvider<>(singletonComponent, this, 15);
        this.addressProvider = new SwitchingProvider<>(singletonComponent, this, 16);
        this.pairingProvider = new SwitchingProvider<>(singletonComponent, this, 17);
        this.rideProvider = new SwitchingProvider<>(singletonComponent, this, 18);
        this.deliveryProvider = new SwitchingProvider<>(singletonComponent, this, 19);
        this.fareProvider = new SwitchingProvider<>(singletonComponent, this, 20);
        this.accountProvider = new SwitchingProvider<>(singletonComponent, this, 21);
        this.etaProvider = new SwitchingProvider<>(singletonComponent, this, 22);
        this.consumerProvider = new SwitchingProvider<>(singletonComponent, this, 23);
        this.pickupProvider = new SwitchingProvider<>(singletonComponent, this, 24);
        this.bookingsProvider = new SwitchingProvider<>(singletonComponent, this, 25);
        this.ratingProvider = new SwitchingProvider<>(singletonComponent, this, 26);
        this.routeProvider = new SwitchingProvider<>(singletonComponent, this, 27);
        this.notificationProvider = new SwitchingProvider<>(singletonComponent, this, 28);
    }

    /**
     * Builds a new UpdatePaymentMethodUseCase on every call, using only the activity's
     * AppComponent. Cases 16, 17 and 21 each call it, so each of those view models gets its own
     * instance. It works on the current booking (createBookingRepository,
     * createCurrentBookingHolder and the update use case), not on the draft-booking pieces.
     */
    public static UpdatePaymentMethodUseCase createUpdatePaymentMethodUseCase(ActivityComponentImpl activity) {
        AppComponent app = activity.singletonComponent;
        PaymentDependencies paymentDependencies = app.createPaymentDependencies();
        // The payment flow is the first constructor argument. Each call of this method asks the
        // AppComponent for it again; whether it returns the same instance is decided inside
        // AppComponent.
        PaymentFlow paymentFlow = app.createPaymentFlow();
        // The booking is loaded again through the booking repository in the app's locale, the
        // LoadBookingUseCase the use case takes (as the build's edit graphs hand it).
        LoadBookingUseCase loadBooking =
                LoadBookingProviders.provideLoadBookingUseCase(app.bookingUseCaseModule, app.createBookingRepository());
        // This holder and the one that createUpdateBookingUseCase uses come from separate
        // AppComponent calls. Whether they share the booking they hold depends on those factory
        // methods.
        CurrentBookingHolder currentBookingHolder = app.createCurrentBookingHolder();
        UpdateBookingUseCaseImpl updateBooking = AppComponent.createUpdateBookingUseCase(app);
        // The constructor takes four arguments in this order: payment flow, booking loader,
        // current booking holder, update use case.
        return new UpdatePaymentMethodUseCase(paymentFlow, loadBooking, currentBookingHolder, updateBooking);
    }

    /**
     * Builds a map of ten view-model keys, each mapped to Boolean.TRUE, and returns what Mk.b_2.a
     * produces from that map and a new ViewModelCBuilder over the app and retained components.
     * None of the four fully qualified classes named here is built by a case of
     * SwitchingProvider.get().
     */
    @Override
    public final Mk.a_2.c_2 getHiltInternalFactoryFactory() {
        // Guava's ImmutableMap.Builder makes build() throw IllegalArgumentException when the same
        // key is put twice, so a duplicated entry fails when this method runs, not at compile
        // time. The raw builder type leaves keys and values unchecked.
        com.google.common.collect.ImmutableMap.Builder keys = com.google.common.collect.ImmutableMap.builder();
        Boolean value = Boolean.TRUE;
        // The keys are plain strings. Renaming or moving one of the four fully qualified classes
        // does not update its string here, and the compiler will not report the mismatch.
        keys.put("Nc.m", value);
        keys.put("Ye.h", value);
        keys.put("fe.f", value);
        keys.put("Tc.m", value);
        keys.put("cd.v", value);
        keys.put("jd.z", value);
        keys.put("app.ui.livelocation.ShareLiveLocationViewModel", value);
        keys.put("app.helpcenter.HelpCenterViewModel", value);
        keys.put("app.input.CustomTipInputDialogViewModel", value);
        keys.put("app.payment3.PaymentPickerDialogViewModel", value);
        // Freezes the builder. The resulting map holds exactly ten entries, all with the value
        // TRUE.
        Rk.f_2 keyMap = Rk.f_2.a(keys.build());
        ActivityRetainedComponent retained = retainedComponent;
        AppComponent app = this.singletonComponent;
        // A new ViewModelCBuilder is created on each call, over the same app and retained
        // components this instance holds.
        return Mk.b_2.a(keyMap, new ViewModelCBuilder(app, retained));
    }

    /**
     * Hands the history screen a new factory over index 5. Calling this twice gives two factories
     * over the same historyProvider. The history view model is only constructed when the factory
     * asks the provider.
     */
    @Override
    public final void injectHistory(HistoryActivity historyActivity) {
        historyActivity.viewModelFactory = new ViewModelFactory<>(historyProvider);
    }

    /**
     * Index 11, the profile view model. Assigns the activity's public viewModelFactory field; a
     * screen that reads the field before injection runs gets whatever value the field already
     * held.
     */
    @Override
    public final void inject(ProfileActivity profileActivity) {
        profileActivity.viewModelFactory = new ViewModelFactory<>(profileProvider);
    }

    /**
     * Index 6. The launcher view model the factory eventually produces wires a PairedEventRelay to
     * a fresh launch coordinator (see case 6).
     */
    @Override
    public final void injectLauncherActivity(LauncherActivity launcherActivity) {
        launcherActivity.viewModelFactory = new ViewModelFactory<>(launcherProvider);
    }

    /**
     * Index 10. The factory wraps managePaymentMethodsProvider, whose case builds the view model
     * through VehicleProviders.
     */
    @Override
    public final void inject(ManagePaymentMethodsFlowActivity managePaymentMethodsActivity) {
        managePaymentMethodsActivity.viewModelFactory = new ViewModelFactory<>(managePaymentMethodsProvider);
    }

    /**
     * Index 9. Each get() of this provider creates a new NavigatorScope for the add-card
     * navigator.
     */
    @Override
    public final void inject(AddCardFlowActivity addCardActivity) {
        addCardActivity.viewModelFactory = new ViewModelFactory<>(addCardProvider);
    }

    /**
     * Index 4, the manage-favourites view model with AppComponent's manage-favourites navigator.
     */
    @Override
    public final void inject(ManageFavouritesFlowActivity manageFavouritesActivity) {
        manageFavouritesActivity.viewModelFactory = new ViewModelFactory<>(manageFavouritesProvider);
    }

    /**
     * Sets two fields. viewModelFactory comes from bookingViewModelFactory (index 1).
     * menuViewModel is constructed right here instead of through a provider, so each call makes a
     * new MenuViewModel with its own navigators and dependencies.
     */
    @Override
    public final void injectBooking(BookingActivity bookingActivity) {
        bookingActivity.viewModelFactory = bookingViewModelFactory();
        AppComponent app = this.singletonComponent;
        // Takes the Application from the app component's applicationHolder and passes it through
        // OfferModule.requireProvided before use. Cases 1 to 28 of SwitchingProvider.get() start
        // with the same two steps.
        Application application = Contexts.getApplication(app.applicationHolder.a);
        OfferModule.requireProvided(application);
        // createFlowNavigator is called three times: one result goes straight to
        // QuateBexDependencies, one inside a DependencyHolder and one inside a ComposeWrapper.
        // Whether the three are one object depends on AppComponent.
        FlowNavigator flowNavigator = app.createFlowNavigator();
        FlowNavigator dependencyNavigator = app.createFlowNavigator();
        DependencyHolder dependencyHolder = new DependencyHolder(dependencyNavigator);
        FlowNavigator composeNavigator = app.createFlowNavigator();
        ComposeWrapper composeWrapper = new ComposeWrapper(composeNavigator);
        CustomTabUrlOpener urlOpener = app.createCustomTabUrlOpener();
        // Argument order is flow navigator, dependency holder, compose wrapper, URL opener. The
        // result is the navigation object given to MenuViewModel, which explains the local's name.
        QuateBexDependencies menuNavigator = new QuateBexDependencies(flowNavigator, dependencyHolder, composeWrapper, urlOpener);
        FetchUserAccountUseCaseImpl fetchUserAccount = AppComponent.createFetchUserAccountUseCase(app);
        Analytics analytics = app.createAnalyticsTracker();
        ConfigurationRepository configurationRepository = app.configurationRepositoryProvider.get();
        // MenuViewModel's argument order is application, navigator, account fetch, analytics,
        // configuration.
        bookingActivity.menuViewModel = new MenuViewModel(application, menuNavigator, fetchUserAccount, analytics,
                configurationRepository);
    }

    /**
     * Index 2. The coupons navigator is built inside the provider from the navigator module and
     * the context holder.
     */
    @Override
    public final void inject(ManageCouponsFlowActivity manageCouponsActivity) {
        manageCouponsActivity.viewModelFactory = new ViewModelFactory<>(manageCouponsProvider);
    }

    /**
     * Index 14. The tips view model's navigation argument comes from
     * DependencyModule.provideContextFactory.
     */
    @Override
    public final void injectTipsActivity(TipsActivity tipsActivity) {
        tipsActivity.viewModelFactory = new ViewModelFactory<>(tipsProvider);
    }

    /**
     * Index 7. The login view model's redirector and callbacks are built per get(); see case 7.
     */
    @Override
    public final void inject(LoginActivity loginActivity) {
        loginActivity.viewModelFactory = new ViewModelFactory<>(loginProvider);
    }

    /**
     * Index 0, the one case that obtains the Application through Ok.b_2.a instead of
     * Contexts.getApplication.
     */
    @Override
    public final void inject(AboutActivity aboutActivity) {
        aboutActivity.viewModelFactory = new ViewModelFactory<>(aboutProvider);
    }

    /**
     * Index 3. The add-favourite navigator is built inside the provider from the navigator module
     * and the context holder.
     */
    @Override
    public final void inject(AddFavouriteFlowActivity addFavouriteActivity) {
        addFavouriteActivity.viewModelFactory = new ViewModelFactory<>(addFavouriteProvider);
    }

    /**
     * Index 8. The onboarding view model receives a start reference bound to a new onboarding
     * coordinator.
     */
    @Override
    public final void injectOnboarding(OnboardingActivity onboardingActivity) {
        onboardingActivity.viewModelFactory = new ViewModelFactory<>(onboardingProvider);
    }

    /**
     * Index 12. The questions navigator is built inside the provider from the navigator module and
     * the context holder.
     */
    @Override
    public final void injectQuestions(QuestionsFlowActivity questionsActivity) {
        questionsActivity.viewModelFactory = new ViewModelFactory<>(questionsProvider);
    }

    /**
     * Index 13. The settings navigator also takes a SecondaryNavigationLauncher over a new flow
     * navigator.
     */
    @Override
    public final void inject(SettingsActivity settingsActivity) {
        settingsActivity.viewModelFactory = new ViewModelFactory<>(settingsProvider);
    }

    /**
     * Returns a new ComponentBundle of the app, retained and activity components on each call.
     * self is this, so the bundle refers back to this instance.
     */
    @Override
    public final ComponentBundle serviceComponentBuilder() {
        return new ComponentBundle(singletonComponent, retainedComponent, self);
    }

    /**
     * A new factory on each call, all over the single bookingProvider (index 1). injectBooking
     * uses it, and it is public for other callers too.
     */
    public final ViewModelFactory<BookingViewModel> bookingViewModelFactory() {
        return new ViewModelFactory<>(bookingProvider);
    }

    /**
     * One provider class serves all 29 bindings by index instead of one class per binding. It
     * caches nothing, so each get() runs its case again and constructs a new view model and a new
     * dependency graph. The exceptions are the objects the AppComponent's own providers return.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {

        public final AppComponent singletonComponent;
        /**
         * Holds the ActivityComponentImpl that created this provider. get() reads it as `activity`
         * for savedStateHandle, owner and singletonComponent, and case 16, 17 and 21 pass it to
         * createUpdatePaymentMethodUseCase.
         */
        public final ActivityComponentImpl retainedComponent;
        /**
         * Fixed at construction; it selects the switch case. The instances made by
         * ActivityComponentImpl's constructor use 0 to 28.
         */
        public final int index;

        public SwitchingProvider(AppComponent singletonComponent, ActivityComponentImpl retainedComponent, int index) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
            this.index = index;
        }

        /**
         * The cast to T is unchecked and erased at run time. If a caller's T differs from what the
         * index builds, the ClassCastException appears where the caller uses the result, not here.
         * For example, the result of bookingProvider (index 1) has to be used as a
         * BookingViewModel.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // `app` and `activity.singletonComponent` are the same reference, because the
            // constructor received the activity's own singletonComponent. So the `component`
            // locals in cases 1, 18 and 24 are this same object.
            ActivityComponentImpl activity = retainedComponent;
            AppComponent app = singletonComponent;
            int index = this.index;
            // The index picks which view model this provider builds.
            switch (index) {
                // About view model. It is the only case that takes the Application through
                // Ok.b_2.a and skips OfferModule.requireProvided. The about navigator is built
                // inline from the navigator module, the context holder and the URL opener, and is
                // passed last.
                case 0:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Ok.b_2.a(app.applicationHolder);
                        Analytics analytics = app.createAnalyticsTracker();
                        app.info.HelpUrlBuilder helpUrlBuilder = AppComponent.createHelpUrlBuilder(app);
                        app.info.SupportUrlBuilder supportUrlBuilder = AppComponent.createSupportUrlBuilder(app);
                        AppSettings appSettings = app.appSettingsProvider.get();
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        CustomTabUrlOpener urlOpener = app.createCustomTabUrlOpener();
                        // Argument order: saved state, application, analytics, help URL builder,
                        // support URL builder, app settings, navigator.
                        return (T) AboutViewModelProviders.provideAboutViewModel(module, application, analytics,
                                helpUrlBuilder, supportUrlBuilder, appSettings,
                                AboutNavigatorProviders.provideAboutNavigator(app.navigatorModule, contextProvider,
                                        urlOpener));
                    }
                // BookingViewModel, the largest graph built by hand here. Apart from what the
                // app's providers return, each object below is created anew on every get().
                case 1:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        // Navigation parameters are read through a NavigationParamsProvider over a
                        // freshly created navigation state repository. Cases 2 to 14 set this up
                        // the same way.
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        AppComponent component = activity.singletonComponent;
                        // Driver chain: API client, then network data source, then
                        // DriverStatesRepository, then DriverHolder, the fourth view-model
                        // argument.
                        ApiClient<DriverStatesApi> driverStatesClient = component.driverStatesClientProvider.get();
                        DriversNetworkDataSource driversDataSource = new DriversNetworkDataSource(driverStatesClient);
                        DriverStatesRepository driverStatesRepository = new DriverStatesRepository(driversDataSource);
                        DriverHolder driverHolder = new DriverHolder(driverStatesRepository);
                        FetchBookingsInProgressUseCase fetchBookingsInProgress =
                                app.fetchBookingsInProgressUseCaseProvider.get();
                        FetchCurrentInMemoryBookingUseCase fetchCurrentBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        CurrentBookingHolder currentBookingHolder = app.createCurrentBookingHolder();
                        // The current booking repository has the type FavouriteGateway and is
                        // wrapped in an ApiHolder, the eighth argument.
                        FavouriteGateway currentBookingRepository = app.currentBookingRepositoryProvider.get();
                        ApiHolder apiHolder = new ApiHolder(currentBookingRepository);
                        CurrentCoordinatesSource currentCoordinates = app.currentLocationProvider.get();
                        // The address data source feeds a use case that turns coordinates into an
                        // address, passed as fetchAddress, the tenth argument.
                        AddressNetworkDataSource addressDataSource = app.createAddressNetworkDataSource();
                        FetchAddressForCoordinatesUseCaseImpl fetchAddress =
                                new FetchAddressForCoordinatesUseCaseImpl(addressDataSource);
                        ApiClient<EtaApi> etaClient = app.etaClientProvider.get();
                        // EtaDataSource is the interface; its implementation over the client is EtaDataSourceImpl.
                        EtaDataSource etaDataSource = new EtaDataSourceImpl(etaClient);
                        // Named etaRepository but it is the GetEtaUseCaseImpl over the ETA data
                        // source; it is passed as the 21st of the view model's 24 arguments.
                        GetEtaUseCaseImpl etaRepository = new GetEtaUseCaseImpl(etaDataSource);
                        // Coverage client, then data source, then a FavouriteHolder over that data
                        // source, passed as favouriteHolder, the eleventh argument.
                        ApiClient<CoverageApi> coverageClient = app.coverageNetworkClientProvider.get();
                        CoverageNetworkDataSource coverageDataSource = new CoverageNetworkDataSource(coverageClient);
                        FavouriteHolder favouriteHolder = new FavouriteHolder(coverageDataSource);
                        // This one PlaceBookingCoordinatorImpl is the receiver of the start
                        // reference and the three navigation lambdas below, so they all act on the
                        // same coordinator.
                        PlaceBookingCoordinatorImpl navigationCoordinator = app.createPlaceBookingCoordinator();
                        // The current ETA repository is the ETA's store (a DataSource<TipSource>), and
                        // the icon contents the holder of it the view model takes (TipSourceHolder).
                        DataSource<TipSource> currentEtaRepository =
                                app.currentEtaRepositoryProvider.get();
                        TipSourceHolder iconContents = new TipSourceHolder(currentEtaRepository);
                        // currentEtaRepositoryProvider.get() is called a second time for a second
                        // TipSourceHolder. The view model takes iconContents and then
                        // tipSourceHolder; if the provider returns the same store both times, both
                        // holders wrap it.
                        DataSource<TipSource> tipEtaRepository = app.currentEtaRepositoryProvider.get();
                        TipSourceHolder tipSourceHolder = new TipSourceHolder(tipEtaRepository);
                        Analytics analytics = app.createAnalyticsTracker();
                        // Two history data sources are created. This one feeds the IntMinHeap that
                        // becomes the first argument of NavigateToDalleLorTripUseCase; the next
                        // one feeds the history-details use case.
                        HistoryNetworkDataSource historyDataSource = app.createHistoryNetworkDataSource();
                        IntMinHeap historyUseCase = new IntMinHeap(historyDataSource);
                        HistoryNetworkDataSource detailsDataSource = app.createHistoryNetworkDataSource();
                        FetchHistoryDetailsUseCaseImpl fetchHistoryDetails =
                                new FetchHistoryDetailsUseCaseImpl(detailsDataSource);
                        // Preferences and configuration are the last two arguments of the
                        // trip-navigation use case below.
                        CustomFieldsStore preferencesRepository = app.appPreferencesProvider.get();
                        ElnoViaCoordinatorImpl elnoViaCoordinator = app.createElnoViaCoordinator();
                        ConfigurationRepository configurationRepository = app.configurationRepositoryProvider.get();
                        // The leading number is the method's parameter count, read from the
                        // descriptor. goToDalleLorTrip takes one String, giving 1. The name and
                        // descriptor must match the method on the named class, or the reference
                        // cannot be resolved.
                        StringForwarderY goToDalleLorTrip = new StringForwarderY(1,
                                elnoViaCoordinator, (Class) HomeScreen.class, "goToDalleLorTrip",
                                "goToDalleLorTrip(Ljava/lang/String;)V", 0);
                        // Constructor order: history use case, history details, the
                        // goToDalleLorTrip reference, preferences, configuration.
                        NavigateToDalleLorTripUseCase navigateToDalleLorTrip = new NavigateToDalleLorTripUseCase(
                                historyUseCase, fetchHistoryDetails, goToDalleLorTrip, preferencesRepository,
                                configurationRepository);
                        FlowNavigator flowNavigator = app.createFlowNavigator();
                        FlowNavigator bookingFlowNavigator = new FlowNavigator(flowNavigator);
                        PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorization =
                                app.prebookingPaymentAuthorizationUseCaseProvider.get();
                        // A second configurationRepositoryProvider.get(); this result is passed as
                        // bookingConfiguration, the 18th argument.
                        ConfigurationRepository bookingConfiguration = app.configurationRepositoryProvider.get();
                        // The RaltaRa repository comes through `component`, which is the same
                        // AppComponent as `app`; it is wrapped in RaltaRaUseCaseImpl, the 19th
                        // argument.
                        RaltaRaRepository raltaRaRepository = component.raltaRaRepositoryProvider.get();
                        RaltaRaUseCaseImpl raltaRa = new RaltaRaUseCaseImpl(raltaRaRepository);
                        RoutePathFetcher fetchRoutePath = app.fetchRoutePathProvider.get();
                        // Reference to start on BookingScreen, bound to navigationCoordinator. Its
                        // count is 2 because the descriptor lists two parameters: the navigation
                        // params and the Continuation that a Kotlin suspend function takes on the
                        // JVM.
                        BookingStartReference start = new BookingStartReference(2, navigationCoordinator,
                                BookingScreen.class, "start",
                                "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0);
                        // The navigation coordinator is the booking screen's, PlaceBookingCoordinatorImpl, and
                        // the view model types the three moves as functions: back, the app's settings and the
                        // location settings are the coordinator's loadDetails, onSelect and loadEvent, as the
                        // references to BookingScreen call them.
                        kotlin.jvm.functions.Function0<Unit> goBack = () -> {
                            navigationCoordinator.loadDetails();
                            return Unit.INSTANCE;
                        };
                        // Function0 has to return a value in Java, so each lambda returns
                        // Unit.INSTANCE after the coordinator call, the value a Kotlin function
                        // type with a Unit result expects.
                        kotlin.jvm.functions.Function0<Unit> goToAppSettings = () -> {
                            navigationCoordinator.onSelect();
                            return Unit.INSTANCE;
                        };
                        // loadEvent has to accept a Continuation and return Object, the JVM shape
                        // of a suspend function with no other parameters. A method reference is
                        // used, so the call goes straight to the coordinator.
                        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Unit>, Object> goToLocationSettings =
                                navigationCoordinator::loadEvent;
                        // The arguments are passed in the constructor's declared order. Several
                        // share a type, such as the three navigation references built on one
                        // coordinator, so a reordering still compiles but wires the wrong
                        // callback.
                        // The view model does not take the flow-navigator argument.
                        return (T) new BookingViewModel(application, navigationParams, start, driverHolder,
                                fetchBookingsInProgress, fetchCurrentBooking, currentBookingHolder, apiHolder,
                                currentCoordinates, fetchAddress, favouriteHolder, goBack,
                                goToAppSettings, goToLocationSettings, analytics, navigateToDalleLorTrip,
                                prebookingPaymentAuthorization, bookingConfiguration, raltaRa, fetchRoutePath, etaRepository,
                                iconContents, tipSourceHolder, app.createAuthStateChecker());
                    }
                // Manage-coupons view model. The navigator is built inline from the navigator
                // module and the context holder and is the last argument.
                case 2:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        return (T) ManageCouponsViewModelProviders.provideManageCouponsViewModel(module, application,
                                navigationParams, ManageCouponsNavigatorProviders.provideManageCouponsNavigator(
                                        app.navigatorModule, contextProvider));
                    }
                // Add-favourite view model, built the same way as case 2 but with the
                // add-favourite navigator provider.
                case 3:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        return (T) AddFavouriteViewModelProviders.provideAddFavouriteViewModel(module, application,
                                navigationParams, AddFavouriteNavigatorProviders.provideAddFavouriteNavigator(
                                        app.navigatorModule, contextProvider));
                    }
                // Manage-favourites view model. The navigator comes from
                // AppComponent.createManageFavouritesNavigator instead of the navigator module.
                case 4:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        return (T) ManageFavouritesViewModelProviders.provideManageFavouritesViewModel(module,
                                application, new NavigationParamsProvider(navigationState),
                                AppComponent.createManageFavouritesNavigator(app));
                    }
                // History view model. The navigation argument is a new HistoryCoordinatorImpl from
                // the app component.
                case 5:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        return (T) HistoryViewModelProviders.provideHistoryViewModel(module, application,
                                new NavigationParamsProvider(navigationState), app.createHistoryCoordinator());
                    }
                // Launcher view model with three arguments after the application: navigation
                // params, a start relay and a launch tracker.
                case 6:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        // For launch tracking, an IntentDataReader reads through the context
                        // holder and is combined with the analytics data source into a Navigator.
                        // That Navigator is the launchTracker passed last.
                        LauncherFlowCoordinatorImpl launchCoordinator = app.createLaunchCoordinator();
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        IntentDataReader intentDataReader = new IntentDataReader(contextProvider);
                        AnalyticsDataSource analyticsDataSource = app.analyticsDataSourceProvider.get();
                        Navigator launchTracker = new Navigator(intentDataReader, analyticsDataSource);
                        // PairedEventRelay has count 2, for start's navigation params plus its
                        // continuation. It is bound to launchCoordinator but declared on
                        // AddressSelectionListener, whose start method has to match the
                        // descriptor.
                        return (T) new LauncherViewModel(application, navigationParams,
                                new PairedEventRelay(2, launchCoordinator, AddressSelectionListener.class, "start",
                                "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0), launchTracker);
                    }
                // Login view model. It takes a redirector built from auth, cache-clearing and
                // token-login parts, plus three callback references.
                case 7:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        // The auth repository and cache clearing become the first two arguments of
                        // the LoginRedirector; the preference store is read by both the account
                        // repository and TokenAccountLogin.
                        AuthRepository authRepository = app.authRepositoryProvider.get();
                        ClearUserCacheUseCaseImpl clearUserCache = app.createClearUserCacheUseCase();
                        PreferenceStore preferenceStore = app.createPreferenceStore();
                        // The token login is built from the preference store and the current
                        // account repository. It is then combined with the auth repository and
                        // cache clearing inside the login redirector.
                        // The current account repository is the account repository over the app's
                        // preferences and this store, the BookingStateSource the token login reads.
                        BookingStateSource currentAccountRepository =
                                new AccountRepositoryImpl(app.appPreferencesProvider.get(), preferenceStore);
                        TokenAccountLogin tokenAccountLogin =
                                new TokenAccountLogin(preferenceStore, currentAccountRepository);
                        LoginRedirector loginRedirector =
                                new LoginRedirector(authRepository, clearUserCache, tokenAccountLogin);
                        LauncherFlowCoordinatorImpl launchCoordinator = app.createLaunchCoordinator();
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        // One launch coordinator backs the start reference handed to the
                        // cancel-flow handler. A separate one, deprecationCoordinator, backs the
                        // deprecation notice below.
                        // The reference is source-form: it takes the coordinator whose start it calls.
                        SessionEventReference start = new SessionEventReference(launchCoordinator);
                        // loginFlowHandler backs two of the view model's callbacks,
                        // onLoginComplete and onDismissLogin, so both act on the same handler and
                        // its start reference.
                        CancelFlowHandlerImpl loginFlowHandler = new CancelFlowHandlerImpl(contextProvider, start);
                        LauncherFlowCoordinatorImpl deprecationCoordinator = app.createLaunchCoordinator();
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        Analytics analytics = app.createAnalyticsTracker();
                        // DataQueryHandler has count 1 because onLoginComplete takes only
                        // the continuation. NoArgCommandHandler has count 0 because
                        // onDismissLogin takes nothing.
                        return (T) new LoginViewModel(application, loginRedirector,
                                new DataQueryHandler(1, loginFlowHandler, CancelFlowHandler.class,
                                "onLoginComplete",
                                "onLoginComplete(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                                navigationParams, analytics,
                                new StringCommandHandler(1, deprecationCoordinator, AddressSelectionListener.class,
                                "goToDeprecationNotice", "goToDeprecationNotice(Ljava/lang/String;)V", 0),
                                new NoArgCommandHandler(0, loginFlowHandler, CancelFlowHandler.class,
                                "onDismissLogin", "onDismissLogin()V", 0));
                    }
                // Onboarding view model. Its only navigation input is a start reference with count
                // 2 (navigation params plus continuation), bound to a coordinator from
                // AppComponent.createOnboardingFlowCoordinator.
                case 8:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        OnboardingFlowCoordinatorImpl onboardingCoordinator =
                                AppComponent.createOnboardingFlowCoordinator(app);
                        return (T) new OnboardingViewModel(application, navigationParams,
                                new OnboardingStartReference(2, onboardingCoordinator, OnboardingFlowCoordinator.class,
                                "start",
                                "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0));
                    }
                // Add-card view model. A new NavigatorScope is created on every get() and given to
                // DeliveryAddressModule together with the context holder.
                case 9:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        // The add-card navigator is the one DeliveryAddressModule makes on the activity shown.
                        return (T) AddCardViewModelProviders.provideAddCardViewModel(module, application,
                                navigationParams,
                                DeliveryAddressModule.provideAddCardNavigator(new NavigatorScope(), contextProvider));
                    }
                // Manage-payment-methods view model. Its provider method is in VehicleProviders,
                // and AppComponent.createPaymentMethodsNavigator supplies the navigator.
                case 10:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        return (T) VehicleProviders.provideManagePaymentMethodsViewModel(module, application,
                                new NavigationParamsProvider(navigationState),
                                AppComponent.createPaymentMethodsNavigator(app));
                    }
                // Profile view model with AppComponent.createProfileNavigator as its navigator.
                case 11:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        return (T) ProfileViewModelProviders.provideProfileViewModel(module, application,
                                new NavigationParamsProvider(navigationState), AppComponent.createProfileNavigator(app));
                    }
                // Questions view model. The navigator is built inline from the navigator module
                // and the context holder.
                case 12:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        return (T) QuestionsViewModelProviders.provideQuestionsViewModel(module, application,
                                navigationParams, QuestionsNavigatorProviders.provideQuestionsNavigator(
                                        app.navigatorModule, contextProvider));
                    }
                // Settings view model. Its navigator takes a third input, a
                // SecondaryNavigationLauncher over a new flow navigator.
                case 13:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        FlowNavigator flowNavigator = app.createFlowNavigator();
                        SecondaryNavigationLauncher secondaryLauncher = new SecondaryNavigationLauncher(flowNavigator);
                        return (T) SettingsViewModelProviders.provideSettingsViewModel(module, application,
                                navigationParams, SettingsNavigatorProviders.provideSettingsNavigator(
                                        app.navigatorModule, contextProvider, secondaryLauncher));
                    }
                // Tips view model. The navigation argument comes from
                // DependencyModule.provideContextFactory over the navigator module and the context
                // holder.
                case 14:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingSettings navigationState = app.createNavigationStateRepository();
                        NavigationParamsProvider navigationParams = new NavigationParamsProvider(navigationState);
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        return (T) TipsViewModelProviders.provideTipsViewModel(module, application, navigationParams,
                                DependencyModule.provideContextFactory(app.navigatorModule, contextProvider));
                    }
                // FavouriteActionsViewModel. Argument order: application, dismissed reference,
                // AlreVel reference, delete use case, analytics. Both references name
                // HistoryCoordinator as their declaring type, so both descriptors have to match
                // methods there.
                case 15:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        // Both favourite callbacks are built on the same historyCoordinator
                        // instance. Dismiss has 0 parameters and edit has 1, the AlreVel
                        // params.
                        HistoryCoordinatorImpl historyCoordinator = app.createHistoryCoordinator();
                        FavouriteRepositoryImpl favouriteRepository = app.createFavouriteRepository();
                        // Deleting a favourite goes through a DeleteFavouriteUseCaseImpl over a
                        // new favourite repository from the app component.
                        DeleteFavouriteUseCaseImpl deleteFavourite = new DeleteFavouriteUseCaseImpl(favouriteRepository);
                        Analytics analytics = app.createAnalyticsTracker();
                        return (T) new FavouriteActionsViewModel(application,
                                new FavouriteActionsDismissedReference(0, historyCoordinator, HistoryCoordinator.class,
                                "onFavouriteActionsDismissed", "onFavouriteActionsDismissed()V", 0),
                                new AlreVelReference(1, historyCoordinator, HistoryCoordinator.class,
                                "goToAlreVel",
                                "goToAlreVel(Lcom/belronex/core/domain/model/DomainNavigationParams$AlreVel;)V",
                                0), deleteFavourite, analytics);
                    }
                // Edit-prebooking view model from PrebookingProviders. It receives a new
                // ScopeHolder as its first argument instead of the saved state, and it combines
                // cancellation, draft-booking payment use cases, fare formatting and payment
                // authorization.
                case 16:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        HistoryCoordinatorImpl historyCoordinator = app.createHistoryCoordinator();
                        ResourceDateFormatter bookingState = AppComponent.createBookingStateProvider(app);
                        BookingRepository bookingRepository = app.createBookingRepository();
                        // bookingModule serves three of the providers below: cancellation, booking
                        // flags and the booking-request use case.
                        BookingUseCaseModule bookingModule = app.bookingUseCaseModule;
                        CancelBookingUseCase cancelBooking =
                                CancelBookingProviders.provideCancelBookingUseCase(bookingModule, bookingRepository);
                        // Payment selection works on the draft booking: this draft fetch and the
                        // draft holder on the next line. Cancellation, a few lines up, uses the
                        // regular booking repository.
                        FetchCurrentInMemoryBookingUseCase draftBooking = app.createFetchDraftInMemoryBookingUseCase();
                        CurrentBookingHolder draftBookingHolder = app.createDraftBookingHolder();
                        // paymentModule is passed to eight provider calls below: payment
                        // selection, flight payment, select payment, payment for booking, payment
                        // configuration, the request builder, and the builder's loader and details
                        // parts.
                        PaymentModule paymentModule = app.paymentModule;
                        // Declared without a value and assigned inside the flight payment argument
                        // below. Java evaluates arguments left to right, so the assignment runs
                        // before the later argument that reads flightInfoModule. Moving that later
                        // use ahead of the assignment would not compile.
                        // The flight info repository the cases name is the airport check (GetDomainSoltaTroUseCase and the
                        // view model take an AirportAddressChecker), CreditCardModule2's provider of it.
                        ReactionState flightInfoModule;
                        // Several arguments share a type, such as the repeated draft fetch use
                        // cases and holders, so swapping two of them still compiles. The request
                        // builder nests three levels: a draft repository, a booking-request use
                        // case over the default tip and payment repository, and a loader whose
                        // details part reads the draft fetch, repository and holder. A final draft
                        // fetch is its last input.
                        return (T) PrebookingProviders.provideEditPrebookingViewModel(new ScopeHolder(), application,
                                historyCoordinator, bookingState, cancelBooking,
                                PaymentSelectionProviders.providePaymentSelectionUseCase(paymentModule, draftBooking,
                                        draftBookingHolder),
                                FlightPaymentProviders.providePaymentFlightUseCase(paymentModule,
                                        app.createFetchDraftInMemoryBookingUseCase(), app.createDraftBookingHolder(),
                                        BookingFlagsProviders.provideBookingFlagsUseCase(bookingModule),
                                        new GetDomainSoltaTroUseCase(CreditCardModule2
                                                .provideAirportAddressChecker(flightInfoModule = app.flightInfoModule))),
                                app.createFetchDraftInMemoryBookingUseCase(),
                                RideViewModelProviders.provideSelectPaymentUseCase(paymentModule,
                                        app.createFetchDraftInMemoryBookingUseCase(), app.currentFleetsRepositoryProvider.get(),
                                        app.createOfferNetworkDataSource()),
                                QuestionsNavigatorProviders.providePaymentForBookingUseCase(paymentModule,
                                        app.createFetchDraftInMemoryBookingUseCase()),
                                CreditCardModule2.provideAirportAddressChecker(flightInfoModule),
                                app.configurationRepositoryProvider.get(), AppComponent.createFareDisplayFormatter(app),
                                BookingTimeProviders.provideBookingTimeProvider(app.bookingDomainModule),
                                SettingsNavigatorProviders.providePaymentConfigurationUseCase(paymentModule,
                                        app.currentBookingRepositoryProvider.get(), OfferScreenGraphKt.createFetchFareUseCaseImpl(app)),
                                BookingRequestBuilderProviders.provideBookingRequestBuilder(paymentModule,
                                        app.createDraftBookingRepository(),
                                        BookingRequestProviders.provideGetBookingRequestUseCase(bookingModule,
                                                app.createFetchDefaultTipUseCase(), app.createPaymentRepository()),
                                        LoadBookingProviders.provideBookingLoaderUseCase(paymentModule,
                                                app.createDraftBookingHolder(),
                                                BookingLoaderProviders.provideBookingDetailsUseCase(paymentModule,
                                                        app.createFetchDraftInMemoryBookingUseCase(),
                                                        app.createDraftBookingRepository(),
                                                        app.createDraftBookingHolder())),
                                        app.createFetchDraftInMemoryBookingUseCase()),
                                app.createDraftBookingHolder(), app.createAnalyticsTracker(),
                                AppComponent.createBookingResourcesProvider(app),
                                app.prebookingPaymentAuthorizationUseCaseProvider.get(),
                                ActivityComponentImpl.createUpdatePaymentMethodUseCase(activity));
                    }
                // Edit-prebooking confirmation view model from PrebookingModule2. Unlike case 16,
                // it uses the current in-memory booking and holder, takes the place-booking
                // coordinator for navigation, and reads the airport check straight from
                // app.flightInfoModule without a local.
                case 17:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        PlaceBookingCoordinatorImpl navigationCoordinator = app.createPlaceBookingCoordinator();
                        ResourceDateFormatter bookingState = AppComponent.createBookingStateProvider(app);
                        BookingRepository bookingRepository = app.createBookingRepository();
                        BookingUseCaseModule bookingModule = app.bookingUseCaseModule;
                        // Among its inputs are both AppComponent.createPairingUseCase and
                        // createDriverPairingUseCase, the latter passed last, right after the
                        // update-payment-method use case from this class.
                        return (T) PrebookingModule2.provideEditPrebookingConfirmationViewModel(module, application,
                                navigationCoordinator, bookingState,
                                CancelBookingProviders.provideCancelBookingUseCase(bookingModule, bookingRepository),
                                BookingStateProviders.provideUpdateBookingStateUseCase(bookingModule,
                                        app.createFetchCurrentInMemoryBookingUseCase(), app.createCurrentBookingHolder()),
                                AppComponent.createPairingUseCase(app), app.createFetchCurrentInMemoryBookingUseCase(),
                                AppComponent.createBookingRouteUseCase(app), app.createFetchBookingUseCase(),
                                CreditCardModule2.provideAirportAddressChecker(app.flightInfoModule),
                                app.configurationRepositoryProvider.get(), AppComponent.createFareDisplayFormatter(app),
                                BookingTimeProviders.provideBookingTimeProvider(app.bookingDomainModule),
                                AppComponent.createFetchBookingFareUseCase(app), app.createCurrentBookingHolder(),
                                AppComponent.createUpdateBookingUseCase(app), app.createAnalyticsTracker(),
                                AppComponent.createBookingResourcesProvider(app),
                                app.prebookingPaymentAuthorizationUseCaseProvider.get(),
                                ActivityComponentImpl.createUpdatePaymentMethodUseCase(activity),
                                AppComponent.createDriverPairingUseCase(app));
                    }
                // Ride view model. Its 31 arguments are mostly use cases over the current
                // in-memory booking, plus booking creation, payment prompts, formatters and the
                // place-booking coordinator.
                case 18:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        // fetchCurrentOffer is the first dependency; the view model takes its
                        // arguments in the order the locals below are built, up to
                        // businessPaymentPrompt.
                        FetchCurrentOfferUseCaseImpl fetchCurrentOffer = AppComponent.createFetchCurrentOfferUseCase(app);
                        FetchCurrentInMemoryBookingUseCase fetchCurrentBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        CurrentBookingHolder currentBookingHolder = app.createCurrentBookingHolder();
                        BookingUseCaseModule bookingModule = app.bookingUseCaseModule;
                        // Saves an offer that is not yet placed into the current booking, through
                        // the fetch use case and holder made just above.
                        SaveNotPlacedZenvaVelUseCase saveOffer =
                                OfferSaveProviders.provideSaveNotPlacedZenvaVelUseCase(bookingModule,
                                        fetchCurrentBooking, currentBookingHolder);
                        BookingRouteUseCase bookingRoute = AppComponent.createBookingRouteUseCase(app);
                        FetchCurrentInMemoryBookingUseCase paymentSourceBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        BookingSetupModule setupModule = app.bookingSetupModule;
                        // The fallback is built from two sources: the booking's own payment
                        // method, and a configured source that combines configuration with the
                        // app's payment method source. Cases 25 and 28 use
                        // provideDefaultPaymentMethodFallback with the payment method source
                        // directly, without configuration.
                        PaymentMethodFetcher paymentFallback = QuestionsViewModelProviders.providePaymentMethodFallback(
                                setupModule,
                                SettingsViewModelProviders.provideBookingPaymentMethodSource(setupModule,
                                        paymentSourceBooking),
                                PaymentMethodSourceProviders.provideConfiguredPaymentMethodSource(setupModule,
                                        app.configurationRepositoryProvider.get(), app.createPaymentMethodSource()));
                        PaymentStateRepository bookingCache = AppComponent.createBookingCache(app);
                        FetchFareForOfferUseCase fetchCurrentFare =
                                AppComponent.createFetchCurrentBookingFareUseCase(app);
                        // saveEta, hasNotes, getBookingDate and getBookingCoupon each get their
                        // own createFetchCurrentInMemoryBookingUseCase call, and saveEta also gets
                        // a new holder.
                        SaveCurrentBookingEtaUseCase saveEta = QuestionsViewModelProviders
                                .provideSaveCurrentBookingEtaUseCase(bookingModule,
                                        app.createFetchCurrentInMemoryBookingUseCase(), app.createCurrentBookingHolder());
                        HasCurrentBookingNotesUseCase hasNotes = RouteViewModelProviders
                                .provideHasCurrentBookingNotesUseCase(bookingModule,
                                        app.createFetchCurrentInMemoryBookingUseCase());
                        GetBookingDateUseCaseImpl getBookingDate = AddCardViewModelProviders
                                .provideGetBookingDateUseCase(bookingModule, app.createFetchCurrentInMemoryBookingUseCase());
                        GetBookingCouponUseCase getBookingCoupon = AboutViewModelProviders
                                .provideGetBookingCouponUseCase(bookingModule,
                                        app.createFetchCurrentInMemoryBookingUseCase());
                        FetchCurrentInMemoryBookingUseCase createBookingSource =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        ValidationModule validationModule = app.validationModule;
                        // The booking validator combines four rules: card validity, card expiry
                        // (expiry checker plus a payment validation rule), flight information
                        // (flight rules, the airport check and configuration) and a missing
                        // payment method. The remaining arguments are the request use case, the
                        // current holder, place-booking over a booking snapshot, the tracker, the
                        // booking repository, the payment flow and the fare repository.
                        CreateBookingUseCaseImpl createBooking = CreateBookingProviders.provideCreateBookingUseCase(
                                bookingModule, createBookingSource,
                                BookingValidatorProviders.provideBookingValidator(bookingModule,
                                        CardValidationProviders.provideCardValidationRule(validationModule),
                                        CardRuleProviders.provideCardExpiryRule(validationModule,
                                                app.createCardExpiryChecker(),
                                                PaymentValidationProviders.providePaymentValidationRule(validationModule)),
                                        FlightRuleProviders.provideFlightInfoRule(validationModule,
                                                AppInfoProviders.provideFlightRules(validationModule,
                                                        app.flightRulesProvider.get()),
                                                new GetDomainSoltaTroUseCase(CreditCardModule2
                                                        .provideAirportAddressChecker(app.flightInfoModule)),
                                                app.configurationRepositoryProvider.get()),
                                        PaymentMissingRuleProviders.providePaymentMethodMissingRule(validationModule)),
                                BookingRequestProviders.provideGetBookingRequestUseCase(bookingModule,
                                        app.createFetchDefaultTipUseCase(), app.createPaymentRepository()),
                                app.createCurrentBookingHolder(),
                                PlaceBookingProviders.providePlaceBookingUseCase(bookingModule,
                                        app.createCurrentBookingHolder(),
                                        BookingSnapshotProviders.provideBookingSnapshotUseCase(bookingModule,
                                                app.createFetchCurrentInMemoryBookingUseCase(),
                                                app.createBookingRepository(), app.createCurrentBookingHolder())),
                                app.createBookingTracker(), app.createBookingRepository(),
                                app.createPaymentFlow(), app.fareRepositoryProvider.get());
                        // The analytics tracker, typed here as TrackAnalyticsEventUseCase and
                        // passed in the errorState position, the 14th argument.
                        TrackAnalyticsEventUseCase errorState = app.createAnalyticsTracker();
                        // rideModule is activity.owner, the same object as module. The CSV
                        // provider returns an ExecutorUtils, passed as csvUtils.
                        EmptyHolder rideModule = activity.owner;
                        ExecutorUtils csvUtils = CsvProviders.provideCsvUtils(rideModule);
                        ConfigurationRepository configurationRepository = app.configurationRepositoryProvider.get();
                        // A separate configuration read feeds only the promo-code check;
                        // configurationRepository on the line above is passed to the view model
                        // directly.
                        ConfigurationRepository promoConfiguration = app.configurationRepositoryProvider.get();
                        ShouldShowPromoCodeUseCase showPromoCode =
                                PromoCodeProviders.provideShouldShowPromoCodeUseCase(app.promoCodeModule,
                                        promoConfiguration);
                        FetchCurrentBookingAddressesUseCase fetchBooking = app.createFetchBookingUseCase();
                        FareDisplayFormatterImpl fareFormatter = AppComponent.createFareDisplayFormatter(app);
                        SuffixFormatter bookingEvents = AppComponent.createBookingEventsProvider(app);
                        // A CurrencyTextFormatter created directly and passed in the dateFormatter
                        // position, the 21st argument.
                        CurrencyTextFormatter dateFormatter = new CurrencyTextFormatter();
                        CustomFieldsStore preferencesRepository = app.appPreferencesProvider.get();
                        PaymentDependencies paymentDependencies = app.createPaymentDependencies();
                        // Google Pay prompt inputs: setup module, preferences, a new payment flow,
                        // the payment method source and configuration.
                        RequestGooglePayPromptUseCase googlePayPrompt = GooglePayProviders.provideGooglePayPromptUseCase(
                                setupModule, preferencesRepository, app.createPaymentFlow(),
                                app.createPaymentMethodSource(), app.configurationRepositoryProvider.get());
                        // A CreateStripeNativePaymentMethodUseCase built from a new payment flow.
                        // Cases 25 and 28 use the same provider call.
                        CreateStripeNativePaymentMethodUseCase vehicleRepository =
                                VehicleProviders.provideVehicleRepository(setupModule, app.createPaymentFlow());
                        PlaceBookingCoordinatorImpl navigationCoordinator = app.createPlaceBookingCoordinator();
                        FavouriteGateway currentBookingRepository = app.currentBookingRepositoryProvider.get();
                        FetchPaymentMethodsUseCaseImpl paymentMethods = app.createPaymentMethodsUseCase();
                        CustomFieldsStore businessPreferences = app.appPreferencesProvider.get();
                        // The provider method is named provideBookingValidator, but it returns the
                        // business payment prompt use case, built over the current booking
                        // repository, the payment methods use case and preferences.
                        ShouldShowBusinessPaymentPromptUseCase businessPaymentPrompt = AppRouteFactory
                                .provideBookingValidator(app.businessPaymentModule,
                                        currentBookingRepository, paymentMethods, businessPreferences);
                        AppComponent component = activity.singletonComponent;
                        // The coupon data source comes through `component`, the same AppComponent
                        // as `app`, and feeds the active-coupons use case inside the document
                        // service below.
                        CouponNetworkDataSource couponDataSource = component.createCouponNetworkDataSource();
                        // The document service takes the active-coupons use case and its own
                        // createTimeSettings result; a second createTimeSettings result follows it
                        // as a separate argument. The last four are booking in progress, booking
                        // progress, a current fetch and a current holder.
                        return (T) RideViewModelProviders.provideRideViewModel(module, application, fetchCurrentOffer,
                                saveOffer, bookingRoute, paymentFallback, bookingCache, fetchCurrentFare, saveEta,
                                hasNotes, getBookingDate, getBookingCoupon, createBooking, errorState, csvUtils,
                                configurationRepository, showPromoCode, fetchBooking, fareFormatter, bookingEvents,
                                dateFormatter, googlePayPrompt, vehicleRepository, navigationCoordinator,
                                businessPaymentPrompt,
                                MiscServicesModule.provideDocumentService(rideModule,
                                        new FetchActiveCouponsForCurrentOfferUseCase(couponDataSource,
                                                component.createFetchCurrentInMemoryBookingUseCase()),
                                        component.createTimeSettings()),
                                app.createTimeSettings(),
                                SettingsNavigatorProviders.provideBookingInProgressUseCase(rideModule,
                                        component.createFetchCurrentInMemoryBookingUseCase(),
                                        component.createCurrentBookingHolder()),
                                BookingProgressProviders.provideBookingProgressUseCase(rideModule,
                                        component.createFetchCurrentInMemoryBookingUseCase(),
                                        component.createCurrentBookingHolder()),
                                app.createFetchCurrentInMemoryBookingUseCase(), app.createCurrentBookingHolder());
                    }
                // Credit-card actions view model from CreditCardModule2: owner, application,
                // place-booking coordinator, screen navigator and analytics.
                case 19:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        return (T) CreditCardModule2.provideCreditCardActionsViewModel(module, application,
                                app.createPlaceBookingCoordinator(), AppComponent.createScreenNavigator(app),
                                app.createAnalyticsTracker());
                    }
                // Fare-details view model. It takes two navigators, payment methods and screen,
                // then analytics.
                case 20:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        return (T) FareDetailsViewModelProviders.provideFareDetailsViewModel(module, application,
                                AppComponent.createPaymentMethodsNavigator(app), AppComponent.createScreenNavigator(app),
                                app.createAnalyticsTracker());
                    }
                // Account view model. It mixes three booking views: loadBooking over the regular
                // repository, a request builder over draft pieces, and an account booking use case
                // over the current in-memory booking.
                case 21:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        BookingDomainModule domainModule = app.bookingDomainModule;
                        LongDateFormatter bookingSummary =
                                AboutNavigatorProviders.provideBookingSummaryProvider(domainModule);
                        ShortTimeFormatter bookingTime = BookingTimeProviders.provideBookingTimeProvider(domainModule);
                        FareDisplayFormatterImpl fareFormatter = AppComponent.createFareDisplayFormatter(app);
                        BookingRepository bookingRepository = app.createBookingRepository();
                        BookingUseCaseModule bookingModule = app.bookingUseCaseModule;
                        // loadBooking reads through the regular booking repository, the same way
                        // createUpdatePaymentMethodUseCase builds its loader.
                        LoadBookingUseCase loadBooking =
                                LoadBookingProviders.provideLoadBookingUseCase(bookingModule, bookingRepository);
                        PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorization =
                                app.prebookingPaymentAuthorizationUseCaseProvider.get();
                        CancelBookingUseCase cancelBooking = CancelBookingProviders.provideCancelBookingUseCase(
                                bookingModule, app.createBookingRepository());
                        // Coordinator for prebooking payment authorization, passed right after
                        // cancelBooking.
                        PrebookingPaymentAuthorizationCoordinatorImpl prebookingCoordinator =
                                AppComponent.createPrebookingPaymentAuthorizationCoordinator(app);
                        FetchFareUseCaseImpl paymentConfiguration = OfferScreenGraphKt.createFetchFareUseCaseImpl(app);
                        Analytics analytics = app.createAnalyticsTracker();
                        BookingRepository draftBookingRepository = app.createDraftBookingRepository();
                        GetBookingRequestUseCaseImpl getBookingRequest = BookingRequestProviders
                                .provideGetBookingRequestUseCase(bookingModule, app.createFetchDefaultTipUseCase(),
                                        app.createPaymentRepository());
                        CurrentBookingHolder loaderBookingHolder = app.createDraftBookingHolder();
                        FetchCurrentInMemoryBookingUseCase draftBooking = app.createFetchDraftInMemoryBookingUseCase();
                        BookingRepository detailsBookingRepository = app.createDraftBookingRepository();
                        CurrentBookingHolder detailsBookingHolder = app.createDraftBookingHolder();
                        PaymentModule paymentModule = app.paymentModule;
                        // The request builder has the same shape as in case 16, assembled here
                        // from locals: draft repository, request use case, a loader over the draft
                        // holder and a details use case, then a draft fetch.
                        return (T) AccountViewModelProviders.provideAccountViewModel(module, application,
                                bookingSummary, bookingTime, fareFormatter, loadBooking, prebookingPaymentAuthorization,
                                cancelBooking, prebookingCoordinator, paymentConfiguration, analytics,
                                BookingRequestBuilderProviders.provideBookingRequestBuilder(paymentModule,
                                        draftBookingRepository, getBookingRequest,
                                        LoadBookingProviders.provideBookingLoaderUseCase(paymentModule,
                                                loaderBookingHolder,
                                                BookingLoaderProviders.provideBookingDetailsUseCase(paymentModule,
                                                        draftBooking, detailsBookingRepository, detailsBookingHolder)),
                                        app.createFetchDraftInMemoryBookingUseCase()),
                                AccountBookingProviders.provideAccountBookingUseCase(bookingModule,
                                        app.createFetchCurrentInMemoryBookingUseCase(), app.createBookingRepository(),
                                        app.createCurrentBookingHolder()),
                                ActivityComponentImpl.createUpdatePaymentMethodUseCase(activity),
                                app.configurationRepositoryProvider.get());
                    }
                // ETA view model: owner, application, ETA use case, screen navigator, analytics.
                case 22:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        return (T) EtaViewModelProviders.provideEtaViewModel(module, application, app.createEtaUseCase(),
                                AppComponent.createScreenNavigator(app), app.createAnalyticsTracker());
                    }
                // Returns the object from AccountModule.provideCreditCardUseCase, which this
                // provider serves as a view model through the unchecked cast.
                case 23:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        // The pairing's card actions: AccountModule's provider takes these five, the
                        // pairing coordinator (createRaltaRaUseCase) closing the sheet.
                        return (T) AccountModule.provideCreditCardUseCase(module, application,
                                app.createRaltaRaUseCase(), AppComponent.createScreenNavigator(app),
                                app.createAnalyticsTracker());
                    }
                // PickupViewModel. Address updates, feature checks, address suggestions, a
                // messages use case and ten navigation forwarders plus one lambda, all targeting
                // the booking screen's coordinator except goToPairing.
                case 24:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        FetchCurrentInMemoryBookingUseCase fetchCurrentBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        CurrentBookingHolder currentBookingHolder = app.createCurrentBookingHolder();
                        // Address changes are written to the current in-memory booking through the
                        // fetch use case and holder made just above.
                        UpdateCurrentBookingAddressUseCase updateAddress =
                                new UpdateCurrentBookingAddressUseCase(fetchCurrentBooking, currentBookingHolder);
                        IntMinHeap pickupHistory = app.createPickupHistoryUseCase();
                        ConfigurationRepository pickupConfiguration = app.configurationRepositoryProvider.get();
                        // 11 marks the arguments that take their default values.
                        HomeWorkAddressAutoCompleteHelper pickupAddressProvider =
                                new HomeWorkAddressAutoCompleteHelper(null, null, pickupHistory, null, pickupConfiguration);
                        PlaceBookingCoordinatorImpl navigationCoordinator = app.createPlaceBookingCoordinator();
                        ConfigurationRepository partnerConfiguration = app.configurationRepositoryProvider.get();
                        // The delivery chip check combines the partner delivery configuration use
                        // case with a separate configuration read. ShouldShowPairingUseCase gets a
                        // third read.
                        GetPartnerDeliveryConfigurationUseCase partnerDelivery =
                                new GetPartnerDeliveryConfigurationUseCase(partnerConfiguration);
                        ConfigurationRepository deliveryChipConfiguration = app.configurationRepositoryProvider.get();
                        ShouldShowDeliveryChipUseCase showDeliveryChip =
                                new ShouldShowDeliveryChipUseCase(partnerDelivery, deliveryChipConfiguration);
                        ConfigurationRepository pairingConfiguration = app.configurationRepositoryProvider.get();
                        ShouldShowPairingUseCase showPairing = new ShouldShowPairingUseCase(pairingConfiguration);
                        RequestCylaNiaUseCase requestCylaNia =
                                AppComponent.createRequestCylaNiaUseCase(app);
                        TrackAnalyticsEventUseCase errorState = app.createAnalyticsTracker();
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        // A HandlerDateFormatter over the application, passed in the
                        // localeProvider position.
                        HandlerDateFormatter localeProvider = new HandlerDateFormatter(application);
                        Class<NordaLiaService> apiClass = NordaLiaService.class;
                        // Messages chain built per get(): a Retrofit builder from the app
                        // component, an ApiClient for NordaLiaService from
                        // NetworkClientFactory.createClient, then the data source, the repository
                        // and GetNordaLiaUseCase, the view model's last argument.
                        retrofit2.Retrofit.Builder retrofitBuilder = activity.singletonComponent.retrofitBuilderProvider.get();
                        ApiClient messagesClient = NetworkClientFactory.createClient(retrofitBuilder,
                                "retrofitBuilder", apiClass, retrofitBuilder);
                        PassengerNetworkMessagesDataSource messagesDataSource =
                                new PassengerNetworkMessagesDataSource(messagesClient);
                        NordaLiaRepositoryImpl messagesRepository =
                                new NordaLiaRepositoryImpl(messagesDataSource);
                        GetNordaLiaUseCase getNordaLia =
                                new GetNordaLiaUseCase(messagesRepository);
                        // The forwarders below are bound to the same navigationCoordinator and
                        // declared on BookingScreen. Each count is the number of parameters in the
                        // descriptor: onFavSelectedFromPickup takes only a continuation, so 1;
                        // goToAddressFromPickup takes a field type and a continuation, so 2;
                        // goToAppSettings takes nothing, so 0.
                        DataQueryForwarder onFavSelectedFromPickup = new DataQueryForwarder(1,
                                navigationCoordinator, BookingScreen.class, "onFavSelectedFromPickup",
                                "onFavSelectedFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        Function1 goToCreateFavourite = new ItemActionForwarder(1,
                                navigationCoordinator, BookingScreen.class, "goToCreateFavourite",
                                "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V",
                                0);
                        Function1 goToFavouriteActions = new FavouriteForwarder(1,
                                navigationCoordinator, BookingScreen.class, "goToFavouriteActions",
                                "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
                        AddressFieldHandler goToAddressFromPickup = new AddressFieldHandler(2,
                                navigationCoordinator, BookingScreen.class, "goToAddressFromPickup",
                                "goToAddressFromPickup(Lcom/belronex/core/presentation/AddressFieldType;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0);
                        NoArgQueryForwarder onBackFromPickup = new NoArgQueryForwarder(1,
                                navigationCoordinator, BookingScreen.class, "onBackFromPickup",
                                "onBackFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        Function0 goToAppSettings = new NoArgActionForwarder(0,
                                navigationCoordinator, BookingScreen.class, "goToAppSettings", "goToAppSettings()V", 0);
                        DataActionForwarder goToLocationSettings = new DataActionForwarder(1,
                                navigationCoordinator, BookingScreen.class, "goToLocationSettings",
                                "goToLocationSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        DataTransformForwarder goToDelivery = new DataTransformForwarder(1, navigationCoordinator,
                                BookingScreen.class, "goToDelivery",
                                "goToDelivery(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        // goToPartnerDelivery takes a String and returns void, the same shape as
                        // goToRideRating further down, so both have count 1.
                        Function1 goToPartnerDelivery = new StringCommandForwarder(1,
                                navigationCoordinator, BookingScreen.class, "goToPartnerDelivery",
                                "goToPartnerDelivery(Ljava/lang/String;)V", 0);
                        // The pairing move opens the pairing screen (PairingScreenGraph), as the in-build case does.
                        Function1 goToPairing = continuation -> {
                            // The argument is ignored and the call skips navigationCoordinator: it
                            // passes the app component to PairingScreenGraphKt.goToPairing and
                            // then returns Unit.
                            PairingScreenGraphKt.goToPairing(app);
                            return Unit.INSTANCE;
                        };
                        Function1 goToRideRating = new StringActionForwarder(1, navigationCoordinator,
                                BookingScreen.class, "goToRideRating", "goToRideRating(Ljava/lang/String;)V", 0);
                        // 20 arguments. Several navigation callbacks are raw Function1 locals the
                        // compiler cannot tell apart, so their position in this list is what links
                        // each one to its screen move.
                        return (T) new PickupViewModel(application, updateAddress, showDeliveryChip, showPairing,
                                requestCylaNia, pickupAddressProvider, localeProvider, onFavSelectedFromPickup,
                                goToCreateFavourite, goToFavouriteActions, goToAddressFromPickup, onBackFromPickup,
                                goToAppSettings, goToLocationSettings, goToDelivery, goToPartnerDelivery, goToPairing,
                                goToRideRating, errorState, getNordaLia);
                    }
                // Bookings view model. It fetches and saves offers, creates offer bookings with a
                // two-rule validator, and shows fares, user names and ETA.
                case 25:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        FetchCurrentInMemoryBookingUseCase fetchCurrentBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        OfferNetworkDataSource offerDataSource = app.createOfferNetworkDataSource();
                        OfferModule offerModule = app.offerModule;
                        // provideFetchOfferUseCase returns a FetchDeliveryFleetsUseCase.
                        // provideFetchAndSaveOffer pairs it with a save step over a separate fetch
                        // and the current holder.
                        FetchDeliveryFleetsUseCase fetchOffer =
                                OfferUseCaseProviders.provideFetchOfferUseCase(offerModule, fetchCurrentBooking,
                                        offerDataSource);
                        FetchCurrentInMemoryBookingUseCase saveOfferBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        CurrentBookingHolder currentBookingHolder = app.createCurrentBookingHolder();
                        BookingUseCaseModule bookingModule = app.bookingUseCaseModule;
                        FetchAndSaveOfferUseCase fetchAndSaveOffer = FetchOfferProviders.provideFetchAndSaveOffer(offerModule,
                                fetchOffer, OfferSaveProviders.provideSaveNotPlacedZenvaVelUseCase(bookingModule,
                                        saveOfferBooking, currentBookingHolder));
                        FetchCurrentBookingAddressesUseCase fetchBooking = app.createFetchBookingUseCase();
                        FetchUserProfileUseCaseImpl fetchUserProfile = app.createFetchUserProfileUseCase();
                        FetchUserFullNameUseCase fetchUserFullName =
                                UserNameProviders.provideFetchUserFullNameUseCase(app.userNameModule, fetchUserProfile);
                        FetchCurrentBookingFareUseCase fetchBookingFare = AppComponent.createFetchBookingFareUseCase(app);
                        FetchCurrentInMemoryBookingUseCase paymentSourceBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        BookingSetupModule setupModule = app.bookingSetupModule;
                        // A default payment fallback built from the booking's own payment source
                        // and the app's payment method source, without the configuration step that
                        // case 18 adds.
                        PaymentMethodFetcher paymentFallback = TipsViewModelProviders
                                .provideDefaultPaymentMethodFallback(setupModule,
                                        SettingsViewModelProviders.provideBookingPaymentMethodSource(setupModule,
                                                paymentSourceBooking),
                                        app.createPaymentMethodSource());
                        ConfigurationRepository configurationRepository = app.configurationRepositoryProvider.get();
                        PaymentStateRepository bookingCache = AppComponent.createBookingCache(app);
                        // Saves delivery info to the current booking through a new fetch use case
                        // and holder; offerModule, not bookingModule, supplies it.
                        SaveCurrentDeliveryInfoUseCase alroVan = DeliveryInfoProviders
                                .provideSaveCurrentDeliveryInfoUseCase(offerModule,
                                        app.createFetchCurrentInMemoryBookingUseCase(), app.createCurrentBookingHolder());
                        FetchCurrentInMemoryBookingUseCase offerBooking = app.createFetchCurrentInMemoryBookingUseCase();
                        ValidationModule validationModule = app.validationModule;
                        // Offer bookings are checked by a composite of two rules, card validity
                        // and missing payment method, compared with the four rules that case 18
                        // combines.
                        CompositeBookingValidationRule validationRule = ValidationRuleProviders
                                .provideCompositeBookingValidationRule(offerModule,
                                        CardValidationProviders.provideCardValidationRule(validationModule),
                                        PaymentMissingRuleProviders.providePaymentMethodMissingRule(validationModule));
                        FetchDefaultTipUseCase fetchDefaultTip = app.createFetchDefaultTipUseCase();
                        PaymentRepository paymentRepository = app.createPaymentRepository();
                        ActivityContextHolder contextProvider = app.contextProvider.get();
                        // Offer booking creation takes the offer fetch, the composite rule, an
                        // offer payment use case (default tip, payment repository and booking
                        // context resources), the current holder, place-booking over a snapshot,
                        // the tracker, the repository, the payment flow and the fare repository.
                        return (T) BookingsViewModelProviders.provideBookingsViewModel(module, application,
                                fetchAndSaveOffer, fetchBooking, fetchUserFullName, fetchBookingFare, paymentFallback,
                                configurationRepository, bookingCache, alroVan,
                                PlaceOfferBookingProviders.provideCreateOfferBookingUseCase(offerModule, offerBooking,
                                        validationRule,
                                        PaymentValidationProviders.provideOfferPaymentUseCase(offerModule,
                                                fetchDefaultTip, paymentRepository,
                                                ManageCouponsNavigatorProviders.provideBookingContextResources(
                                                        app.bookingDomainModule, contextProvider)),
                                        app.createCurrentBookingHolder(),
                                        PlaceBookingProviders.providePlaceBookingUseCase(bookingModule,
                                                app.createCurrentBookingHolder(),
                                                BookingSnapshotProviders.provideBookingSnapshotUseCase(bookingModule,
                                                        app.createFetchCurrentInMemoryBookingUseCase(),
                                                        app.createBookingRepository(), app.createCurrentBookingHolder())),
                                        app.createBookingTracker(), app.createBookingRepository(),
                                        app.createPaymentFlow(), app.fareRepositoryProvider.get()),
                                VehicleProviders.provideVehicleRepository(setupModule, app.createPaymentFlow()),
                                AddCardViewModelProviders.provideGetBookingDateUseCase(bookingModule,
                                        app.createFetchCurrentInMemoryBookingUseCase()),
                                app.createAnalyticsTracker(), AppComponent.createFareDisplayFormatter(app),
                                app.createEtaUseCase(), AppComponent.createBookingStateProvider(app));
                    }
                // Rating view model. The application is fetched and checked twice; the second copy
                // is the one given to the app-version info.
                case 26:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        HistoryCoordinatorImpl historyCoordinator = app.createHistoryCoordinator();
                        Application infoApplication = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(infoApplication);
                        return (T) RatingViewModelProviders.provideRatingViewModel(module, application,
                                historyCoordinator,
                                ApplicationInfoProviders.provideAppVersionInfo(app.applicationInfoModule,
                                        infoApplication));
                    }
                // Route view model over a history coordinator and a history-details use case, plus
                // booking formatting providers from the domain module and configuration.
                case 27:
                    {
                        SavedStateHandle module = activity.savedStateHandle;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        HistoryCoordinatorImpl historyCoordinator = app.createHistoryCoordinator();
                        HistoryNetworkDataSource historyDataSource = app.createHistoryNetworkDataSource();
                        FetchHistoryDetailsUseCaseImpl fetchHistoryDetails =
                                new FetchHistoryDetailsUseCaseImpl(historyDataSource);
                        CurrencyAmountFormatter bookingResources = AppComponent.createBookingResourcesProvider(app);
                        Analytics analytics = app.createAnalyticsTracker();
                        BookingDomainModule domainModule = app.bookingDomainModule;
                        // The booking context holder reads the context provider directly through
                        // app.contextProvider.get().
                        return (T) RouteViewModelProviders.provideRouteViewModel(module, application,
                                historyCoordinator, fetchHistoryDetails, bookingResources, analytics,
                                BookingStatusProviders.provideBookingStatusProvider(domainModule),
                                AppComponent.createBookingEventsProvider(app),
                                AboutNavigatorProviders.provideBookingSummaryProvider(domainModule),
                                BookingTimeProviders.provideBookingTimeProvider(domainModule),
                                AddFavouriteNavigatorProviders.provideBookingContextHolder(domainModule,
                                        app.contextProvider.get()),
                                app.configurationRepositoryProvider.get());
                    }
                // Notification view model. It reads the current booking, payment fallback, fare
                // and booking cache, and creates delivery bookings.
                case 28:
                    {
                        EmptyHolder module = activity.owner;
                        Application application = Contexts.getApplication(app.applicationHolder.a);
                        OfferModule.requireProvided(application);
                        FetchCurrentInMemoryBookingUseCase fetchCurrentBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        FetchCurrentBookingAddressesUseCase fetchBooking = app.createFetchBookingUseCase();
                        Analytics analytics = app.createAnalyticsTracker();
                        FetchCurrentInMemoryBookingUseCase paymentSourceBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        BookingSetupModule setupModule = app.bookingSetupModule;
                        PaymentMethodFetcher paymentFallback = TipsViewModelProviders
                                .provideDefaultPaymentMethodFallback(setupModule,
                                        SettingsViewModelProviders.provideBookingPaymentMethodSource(setupModule,
                                                paymentSourceBooking),
                                        app.createPaymentMethodSource());
                        FavouriteGateway currentBookingRepository = app.currentBookingRepositoryProvider.get();
                        FareRemoteDataSource fareDataSource = app.createFareRemoteDataSource();
                        // The executor utilities come from FleetModule and are used by the fare
                        // use case inside fetchBookingFare.
                        ExecutorUtils executorUtils = FleetModule.provideExecutorUtils(app.executorModule);
                        BookingUseCaseModule bookingModule = app.bookingUseCaseModule;
                        // Booking fare is built from the current booking repository and a fare use
                        // case over the remote fare source and those executor utilities.
                        FetchCurrentBookingFareUseCase fetchBookingFare = FareUseCaseProviders.provideFetchBookingFareUseCase(
                                bookingModule, currentBookingRepository,
                                ManageFavouritesViewModelProviders.provideFareUseCase(bookingModule, fareDataSource,
                                        executorUtils));
                        PaymentStateRepository bookingCache = AppComponent.createBookingCache(app);
                        FetchCurrentInMemoryBookingUseCase deliveryBooking =
                                app.createFetchCurrentInMemoryBookingUseCase();
                        ValidationModule validationModule = app.validationModule;
                        // The same two rules as case 25, card validity and missing payment method,
                        // combined here into a delivery validation rule.
                        CardValidationRule cardRule = CardValidationProviders.provideCardValidationRule(validationModule);
                        PaymentMethodMissingRule paymentMissingRule =
                                PaymentMissingRuleProviders.providePaymentMethodMissingRule(validationModule);
                        DeliveryBookingModule deliveryModule = app.deliveryBookingModule;
                        // Delivery booking creation takes a delivery fetch, the delivery
                        // validation rule, a delivery tip use case, the current holder, a delivery
                        // payment use case over a snapshot on the delivery repository, the
                        // tracker, the delivery repository, the payment flow and the fare
                        // repository.
                        return (T) NotificationViewModelProviders.provideNotificationViewModel(module, application,
                                fetchCurrentBooking, fetchBooking, analytics, paymentFallback, fetchBookingFare,
                                bookingCache,
                                AddFavouriteViewModelProviders.provideCreateDeliveryBookingUseCase(deliveryModule,
                                        deliveryBooking,
                                        RatingViewModelProviders.provideDeliveryValidationRule(deliveryModule, cardRule,
                                                paymentMissingRule),
                                        HistoryViewModelProviders.provideDeliveryTipUseCase(deliveryModule,
                                                app.createFetchDefaultTipUseCase(), app.createPaymentRepository()),
                                        app.createCurrentBookingHolder(),
                                        RouteViewModelProviders.provideDeliveryPaymentUseCase(deliveryModule,
                                                app.createCurrentBookingHolder(),
                                                AddCardViewModelProviders.provideDeliveryBookingSnapshotUseCase(
                                                        deliveryModule, app.createFetchCurrentInMemoryBookingUseCase(),
                                                        app.createDeliveryBookingRepository(),
                                                        app.createCurrentBookingHolder())),
                                        app.createBookingTracker(), app.createDeliveryBookingRepository(),
                                        app.createPaymentFlow(), app.fareRepositoryProvider.get()),
                                VehicleProviders.provideVehicleRepository(setupModule, app.createPaymentFlow()),
                                AppComponent.createFareDisplayFormatter(app), app.createRaltaRaUseCase(),
                                app.configurationRepositoryProvider.get());
                    }
                // Reached for an index outside 0 to 28, for example a provider built with 29. The
                // AssertionError carries the index, so the bad value shows in the failure.
                default:
                    throw new AssertionError(index);
            }
        }
    }

    /**
     * DEFAULT_INDEX is 0, the index that get() maps to the about view model.
     */
    public static final class Defaults {

        public static final int DEFAULT_INDEX = 0;
    }
}
