package app.injection;

import android.app.Application;

import activitytracking.ActivityContextHolder;
import analytics.AnalyticsDataSource;
import app.bindings.DataQueryHandler;
import app.bindings.NoArgCommandHandler;
import app.bindings.PairedEventRelay;
import app.bindings.StringCommandHandler;
import app.booking.cancelflow.CancelFlowHandler;
import app.booking.cancelflow.CancelFlowHandlerImpl;
import app.booking.map.MapActivityInjector;
import app.configuration.ConfigurationRepository;
import app.address.FetchAddressForCoordinatesUseCaseImpl;
import app.about.AboutActivityInjector;
import app.about.AboutViewModel;
import app.drivers.DriversNetworkDataSource;
import app.favourite.contract.FavouriteGateway;
import app.navigation3.SecondaryNavigationLauncher;
import app.favourites.inject.ManageFavouritesViewModelFactory;
import favourites.flow.ManageFavouritesFlowInjector;
import app.location2.FetchCurrentCoordinatesUseCaseImpl;
import app.permission.PermissionRequester;
import app.ui.holder.FavouriteHolder;
import coverage.CoverageNetworkDataSource;
import driverholder.DriverHolder;
import driverstates.DriverStatesRepository;
import holder2.ApiHolder;
import location.LocationPermissionHandler;
import kotlin.Unit;
import app.booking.config.QuateBexDependencies;
import app.helpcenter.HelpCenterViewModel;
import app.navigation2.ContextHolder;
import app.navigation6.PhoneDialer;
import app.menu.MenuViewModel;
import app.navigation2.FlowNavigator;
import app.wrapper.ComposeWrapper;
import dependencies.DependencyHolder;
import app.di.module.DependencyModule;
import app.di.module.SessionEventReference;
import app.di.modules.DeliveryAddressModule;
import app.launcher.LauncherActivityInjector;
import app.launcher.LauncherViewModel;
import app.listeners.AddressSelectionListener;
import app.login.LoginInjector;
import app.login.LoginViewModel;
import app.navigation5.NavigationParamsProvider;
import app.payment.presentation.AddCardFlowActivityInjector;
import app.tips.TipOptionsViewModelFactory;
import app.tips.TipsActivityInjector;
import viewmodelfactory.ReasonDialogFactory;
import app.navigation6.LauncherFlowCoordinatorImpl;
import app.usecase.login.LoginRedirector;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;
import com.belronex.passengerapp.presentation.screens.login.LoginActivity;
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

import domain.usecase.analytics.Navigator;

import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity;
import historytab.HistoryActivityInjector;
import historytab.HistoryTabViewModel;

import intent.IntentDataReader;

/**
 * The activity component ActivityComponentHolder builds: it injects the activities, building each
 * one's view model as ActivityComponentImpl's case for it does. ActivityComponentImpl compiles, but
 * the fragment component (FragmentComponentInBuild) takes this one, and no first-commit file builds a
 * fragment component from ActivityComponentImpl's ComponentBundle.
 */
public final class ActivityComponentInBuild extends ActivityComponentBase {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public final Rk.h_2<LauncherViewModel> launcherProvider;
    public final Rk.h_2<LoginViewModel> loginProvider;
    /** The activity's saved state, which the providers of ActivityComponentImpl's cases take as their receiver. */
    public final androidx.lifecycle.SavedStateHandle savedStateHandle = new androidx.lifecycle.SavedStateHandle();

    public ActivityComponentInBuild(AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.launcherProvider = this::createLauncherViewModel;
        this.loginProvider = this::createLoginViewModel;
    }

    @Override
    public final void injectLauncherActivity(LauncherActivity launcherActivity) {
        launcherActivity.viewModelFactory = new ViewModelFactory<>(launcherProvider);
    }

    /** ActivityComponentImpl's case 6. */
    public final LauncherViewModel createLauncherViewModel() {
        AppComponent app = singletonComponent;
        Application application = app.application();
        modules.OfferModule.requireProvided(application);
        NavigationParamsProvider navigationParams = navigationParams();
        LauncherFlowCoordinatorImpl launchCoordinator = app.createLaunchCoordinator();
        ActivityContextHolder contextProvider = app.contextProvider.get();
        IntentDataReader intentDataReader = new IntentDataReader(contextProvider);
        AnalyticsDataSource analyticsDataSource = app.analyticsDataSourceProvider.get();
        Navigator launchTracker = new Navigator(intentDataReader, analyticsDataSource);
        return new LauncherViewModel(application, navigationParams,
                new PairedEventRelay(2, launchCoordinator, AddressSelectionListener.class, "start",
                "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0), launchTracker);
    }

    @Override
    public final void injectOnboarding(com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity onboardingActivity) {
        onboardingActivity.viewModelFactory = new ViewModelFactory<>(this::createOnboardingViewModel);
    }

    /** ActivityComponentImpl's case 8: the screen starts the onboarding coordinator. */
    public final onboardingscreen.OnboardingViewModel createOnboardingViewModel() {
        AppComponent app = singletonComponent;
        return new onboardingscreen.OnboardingViewModel(app.application(),
                navigationParams(),
                new navigation.OnboardingStartReference(2, AppComponent.createOnboardingFlowCoordinator(app),
                navigation.onboarding.OnboardingFlowCoordinator.class, "start",
                "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0));
    }

    @Override
    public final void inject(LoginActivity loginActivity) {
        loginActivity.viewModelFactory = new ViewModelFactory<>(loginProvider);
    }

    /**
     * The view models that the screens' compositions ask the activity for (the side menu's help
     * centre, the payment picker, and the seven that ViewModelComponent makes under the keys ActivityComponentImpl
     * registers), each made on request by a view model component of its own, as Hilt's factory does.
     */
    @Override
    public final Mk.a_2.c_2 getHiltInternalFactoryFactory() {
        java.util.Map<String, Object> keys = new java.util.LinkedHashMap<>();
        keys.put(HelpCenterViewModel.class.getName(), Boolean.TRUE);
        // The custom tip dialog's view model, which the dialog asks of the screen's default factory.
        keys.put(app.input.CustomTipInputDialogViewModel.class.getName(), Boolean.TRUE);
        // The payment picker's view model, which the picker (paymentScreen) asks of its screen's default factory.
        keys.put(app.payment3.PaymentPickerDialogViewModel.class.getName(), Boolean.TRUE);
        for (String key : new String[] {"Nc.m", "Ye.h", "fe.f", "Tc.m", "cd.v", "jd.z", "app.ui.livelocation.ShareLiveLocationViewModel"}) {
            keys.put(key, Boolean.TRUE);
        }
        ViewModelCBuilder viewModelComponents = new ViewModelCBuilder(singletonComponent, retainedComponent);
        return Mk.b_2.a(Rk.f_2.a(keys), (handle, lifecycle) -> () -> {
            java.util.Map<String, Object> providers =
                    new java.util.LinkedHashMap<>(viewModelComponents.build(handle, lifecycle).a());
            Rk.h_2<HelpCenterViewModel> helpCenter = this::createHelpCenterViewModel;
            providers.put(HelpCenterViewModel.class.getName(), helpCenter);
            Rk.h_2<app.input.CustomTipInputDialogViewModel> customTip =
                    () -> new app.input.CustomTipInputDialogViewModel(singletonComponent.configurationRepositoryProvider.get());
            providers.put(app.input.CustomTipInputDialogViewModel.class.getName(), customTip);
            Rk.h_2<app.payment3.PaymentPickerDialogViewModel> paymentPicker = () -> new app.payment3.PaymentPickerDialogViewModel(
                    singletonComponent.createPaymentMethodsUseCase(), singletonComponent.createFlowNavigator(),
                    singletonComponent.configurationRepositoryProvider.get());
            providers.put(app.payment3.PaymentPickerDialogViewModel.class.getName(), paymentPicker);
            return Rk.f_2.a(providers);
        });
    }

    /** The help centre dials the support number and writes to the support address from the screen shown. */
    public final HelpCenterViewModel createHelpCenterViewModel() {
        AppComponent app = singletonComponent;
        return new HelpCenterViewModel(new PhoneDialer(app.contextProvider.get()), new ContextHolder(app.contextProvider.get()),
                app.configurationRepositoryProvider.get());
    }

    /**
     * The side menu's view model, as ActivityComponentImpl's injectBooking builds it for the booking
     * screen: each of the menu's navigators gets a flow navigator of its own.
     */
    public final MenuViewModel createMenuViewModel() {
        AppComponent app = singletonComponent;
        FlowNavigator flowNavigator = app.createFlowNavigator();
        DependencyHolder dependencyHolder = new DependencyHolder(app.createFlowNavigator());
        ComposeWrapper composeWrapper = new ComposeWrapper(app.createFlowNavigator());
        QuateBexDependencies menuNavigator = new QuateBexDependencies(flowNavigator, dependencyHolder, composeWrapper,
                app.createCustomTabUrlOpener());
        return new MenuViewModel(app.application(), menuNavigator, AppComponent.createFetchUserAccountUseCase(app),
                app.createAnalyticsTracker(), app.configurationRepositoryProvider.get());
    }

    /** ActivityComponentImpl's case 7: login complete starts the launcher's route, dismiss finishes. */
    public final LoginViewModel createLoginViewModel() {
        AppComponent app = singletonComponent;
        LoginRedirector loginRedirector = new LoginRedirector(app.authRepositoryProvider.get(),
                app.createClearUserCacheUseCase(), app.createTokenAccountLogin());
        CancelFlowHandlerImpl loginFlowHandler = new CancelFlowHandlerImpl(app.contextProvider.get(),
                new SessionEventReference(app.createLaunchCoordinator()));
        return new LoginViewModel(app.application(), loginRedirector,
                new DataQueryHandler(1, loginFlowHandler, CancelFlowHandler.class, "onLoginComplete",
                "onLoginComplete(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                navigationParams(), app.createAnalyticsTracker(),
                new StringCommandHandler(1, app.createLaunchCoordinator(), AddressSelectionListener.class,
                "goToDeprecationNotice", "goToDeprecationNotice(Ljava/lang/String;)V", 0),
                new NoArgCommandHandler(0, loginFlowHandler, CancelFlowHandler.class, "onDismissLogin",
                "onDismissLogin()V", 0));
    }

    /**
     * ActivityComponentImpl's injectBooking: the booking view model as its case 1 makes it, and the
     * side menu's view model.
     */
    @Override
    public final void injectBooking(BookingActivity bookingActivity) {
        bookingActivity.viewModelFactory = new ViewModelFactory<>(() -> createBookingViewModel(bookingActivity));
        bookingActivity.menuViewModel = createMenuViewModel();
    }

    /**
     * ActivityComponentImpl's case 1, with the data sources made here until AppComponent provides
     * them. The booking coordinator takes the screen's navigation parameters at its start, and its
     * moves back, to the app's settings and to the location settings (loadDetails, onSelect and
     * loadEvent) are the view model's. The arguments the view model does not take yet are left out.
     */
    public final BookingViewModel createBookingViewModel(BookingActivity bookingActivity) {
        AppComponent app = singletonComponent;
        DriverHolder driverHolder = new DriverHolder(new DriverStatesRepository(new DriversNetworkDataSource(
                app.driverStatesClientProvider.get())));
        FavouriteGateway currentBookingRepository = app.currentBookingRepositoryProvider.get();
        PermissionRequester permissionRequester = new PermissionRequester(bookingActivity);
        // The location permission request's member is injected as the generated graph injects members.
        LocationPermissionHandler locationPermissionHandler = new LocationPermissionHandler();
        locationPermissionHandler.permissions = permissionRequester;
        FetchCurrentCoordinatesUseCaseImpl currentCoordinates = new FetchCurrentCoordinatesUseCaseImpl(
                app.locationRepositoryProvider.get(), permissionRequester, locationPermissionHandler);
        FetchAddressForCoordinatesUseCaseImpl fetchAddress = new FetchAddressForCoordinatesUseCaseImpl(
                app.createAddressNetworkDataSource());
        FavouriteHolder favouriteHolder = new FavouriteHolder(new CoverageNetworkDataSource(app.coverageNetworkClientProvider.get()));
        app.navigation6.PlaceBookingCoordinatorImpl coordinator = app.createPlaceBookingCoordinator();
        ConfigurationRepository configurationRepository = app.configurationRepositoryProvider.get();
        // The tip after a ride: its navigator is the ride coordinator's goToDalleLorTrip (openScreen).
        app.dallelor.NavigateToDalleLorTripUseCase navigateToDalleLorTrip = new app.dallelor.NavigateToDalleLorTripUseCase(
                new queue.IntMinHeap(app.createHistoryNetworkDataSource()),
                new history.details.FetchHistoryDetailsUseCaseImpl(app.createHistoryNetworkDataSource()),
                new app.booking.callbacks.StringForwarderY(1, app.createElnoViaCoordinator(), (Class) app.navigation2.HomeScreen.class,
                        "goToDalleLorTrip", "goToDalleLorTrip(Ljava/lang/String;)V", 0),
                app.appPreferencesProvider.get(), configurationRepository);
        // The pickup's current ETA, which the icon and the tip-source holders both hold (the app's one store).
        app.domain.common.DataSource<tipsource.TipSource> etaStore = app.currentEtaRepositoryProvider.get();
        return new BookingViewModel(app.application(),
                navigationParams(),
                new navigation.BookingStartReference(2, coordinator,
                        app.navigation2.BookingScreen.class, "start",
                        "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0), driverHolder,
                app.fetchBookingsInProgressUseCaseProvider.get(),
                app.createFetchCurrentInMemoryBookingUseCase(),
                app.createCurrentBookingHolder(), new ApiHolder(currentBookingRepository),
                currentCoordinates, fetchAddress, favouriteHolder,
                () -> {
                    coordinator.loadDetails();
                    return Unit.INSTANCE;
                },
                () -> {
                    coordinator.onSelect();
                    return Unit.INSTANCE;
                },
                coordinator::loadEvent,
                app.createAnalyticsTracker(), navigateToDalleLorTrip, configurationRepository,
                new app.raltara.RaltaRaUseCaseImpl(app.raltaRaRepositoryProvider.get()), app.fetchRoutePathProvider.get(),
                new app.eta2.GetEtaUseCaseImpl(new app.eta.EtaDataSourceImpl(app.etaClientProvider.get())),
                new app.tip.source.TipSourceHolder(etaStore),
                new app.tip.source.TipSourceHolder(etaStore), app.createAuthStateChecker());
    }

    @Override
    public final void inject(AddCardFlowActivity addCardFlowActivity) {
        addCardFlowActivity.viewModelFactory = new ViewModelFactory<>(this::createAddCardFlowViewModel);
    }

    /** ActivityComponentImpl's case 9: the add-card flow's host, with the navigator DeliveryAddressModule makes. */
    public final ReasonDialogFactory createAddCardFlowViewModel() {
        AppComponent app = singletonComponent;
        return modules.AddCardViewModelProviders.provideAddCardViewModel(savedStateHandle, app.application(),
                navigationParams(), DeliveryAddressModule.provideAddCardNavigator(null, app.contextProvider.get()));
    }

    @Override
    public final void injectTipsActivity(TipsActivity tipsActivity) {
        tipsActivity.viewModelFactory = new ViewModelFactory<>(this::createTipsViewModel);
    }

    /**
     * ActivityComponentImpl's case 14: the tips flow's navigator is NavigatorImpl (its nav host is
     * the tips screen's container), which sets the flow's graph when the host starts; DependencyModule
     * provides it (provideContextFactory, the provideTipsNavigator that case 14 calls).
     */
    public final TipOptionsViewModelFactory createTipsViewModel() {
        AppComponent app = singletonComponent;
        return modules.TipsViewModelProviders.provideTipsViewModel(savedStateHandle, app.application(),
                navigationParams(),
                DependencyModule.provideContextFactory(app.navigatorModule, app.contextProvider.get()));
    }

    @Override
    public final void inject(AboutActivity aboutActivity) {
        aboutActivity.viewModelFactory = new ViewModelFactory<>(this::createAboutViewModel);
    }

    /** ActivityComponentImpl's case 0: the privacy policy and the terms open in a custom tab. */
    public final AboutViewModel createAboutViewModel() {
        AppComponent app = singletonComponent;
        return modules.AboutViewModelProviders.provideAboutViewModel(savedStateHandle, app.application(),
                app.createAnalyticsTracker(), AppComponent.createHelpUrlBuilder(app), AppComponent.createSupportUrlBuilder(app),
                app.appSettingsProvider.get(), modules.AboutNavigatorProviders.provideAboutNavigator(app.navigatorModule,
                        app.contextProvider.get(), app.createCustomTabUrlOpener()));
    }

    @Override
    public final void inject(ManageCouponsFlowActivity manageCouponsActivity) {
        manageCouponsActivity.viewModelFactory = new ViewModelFactory<>(this::createManageCouponsViewModel);
    }

    /**
     * ActivityComponentImpl's case 2: the promo codes host's navigator is ActivityCloserImpl, as
     * RideModule2's provideBookingStarter hands it in; it sets the flow's graph when the host starts.
     */
    public final app.factory.ApplicationViewModelFactory createManageCouponsViewModel() {
        AppComponent app = singletonComponent;
        return modules.ManageCouponsViewModelProviders.provideManageCouponsViewModel(savedStateHandle, app.application(),
                navigationParams(),
                modules.ManageCouponsNavigatorProviders.provideManageCouponsNavigator(app.navigatorModule,
                        app.contextProvider.get()));
    }

    @Override
    public final void inject(ProfileActivity profileActivity) {
        profileActivity.viewModelFactory = new ViewModelFactory<>(this::createProfileViewModel);
    }

    /** ActivityComponentImpl's case 11: the account flow's navigator is the profile navigator (its nav host is the profile's container). */
    public final app.profile.injection.ProfileViewModel createProfileViewModel() {
        AppComponent app = singletonComponent;
        return modules.ProfileViewModelProviders.provideProfileViewModel(savedStateHandle, app.application(),
                navigationParams(), AppComponent.createProfileNavigator(app));
    }

    @Override
    public final void inject(ManagePaymentMethodsFlowActivity managePaymentMethodsActivity) {
        managePaymentMethodsActivity.viewModelFactory = new ViewModelFactory<>(this::createManagePaymentMethodsViewModel);
    }

    /** ActivityComponentImpl's case 10: the payment methods' host, navigating through PaymentMethodViewImpl. */
    public final viewmodelfactory.ReasonDialogStoreFactory createManagePaymentMethodsViewModel() {
        AppComponent app = singletonComponent;
        return modules.VehicleProviders.provideManagePaymentMethodsViewModel(savedStateHandle, app.application(),
                navigationParams(),
                AppComponent.createPaymentMethodsNavigator(app));
    }

    @Override
    public final void inject(AddFavouriteFlowActivity addFavouriteActivity) {
        addFavouriteActivity.viewModelFactory = new ViewModelFactory<>(this::createAddFavouriteViewModel);
    }

    /** ActivityComponentImpl's case 3: the add-favourite flow's host. */
    public final app.favourites.inject.FavouriteActionsViewModelFactory createAddFavouriteViewModel() {
        AppComponent app = singletonComponent;
        return modules.AddFavouriteViewModelProviders.provideAddFavouriteViewModel(savedStateHandle, app.application(),
                navigationParams(),
                modules.AddFavouriteNavigatorProviders.provideAddFavouriteNavigator(app.navigatorModule,
                        app.contextProvider.get()));
    }

    @Override
    public final void injectHistory(HistoryActivity historyActivity) {
        historyActivity.viewModelFactory = new ViewModelFactory<>(this::createHistoryViewModel);
    }

    /** ActivityComponentImpl's case 5: the history tab starts through the history coordinator. */
    public final HistoryTabViewModel createHistoryViewModel() {
        AppComponent app = singletonComponent;
        return modules.HistoryViewModelProviders.provideHistoryViewModel(savedStateHandle, app.application(),
                navigationParams(), app.createHistoryCoordinator());
    }

    @Override
    public final void inject(SettingsActivity settingsActivity) {
        settingsActivity.viewModelFactory = new ViewModelFactory<>(this::createSettingsViewModel);
    }

    @Override
    public final void injectQuestions(com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity questionsActivity) {
        questionsActivity.viewModelFactory = new ViewModelFactory<>(this::createQuestionsViewModel);
    }

    /**
     * ActivityComponentImpl's case 12: the questions navigator (ReadingNavigator, nowhere under that name) is
     * FinishableActivityView, whose nav host is the questions layout's container (fragment_container); its
     * start sets the questions graph there.
     */
    public final reading.ReadingViewModel createQuestionsViewModel() {
        AppComponent app = singletonComponent;
        return modules.QuestionsViewModelProviders.provideQuestionsViewModel(savedStateHandle, app.application(),
                navigationParams(), modules.QuestionsNavigatorProviders.provideQuestionsNavigator(app.navigatorModule,
                        app.contextProvider.get()));
    }

    /**
     * ActivityComponentImpl's case 13: the settings navigator is BookingRepositoryModule's FavouriteSearchViewImpl,
     * whose start looks for container_favourite_search's graph.
     */
    public final app.hilt.activity.AppViewModelFactory createSettingsViewModel() {
        AppComponent app = singletonComponent;
        return modules.SettingsViewModelProviders.provideSettingsViewModel(savedStateHandle, app.application(),
                navigationParams(), modules.SettingsNavigatorProviders.provideSettingsNavigator(app.navigatorModule,
                        app.contextProvider.get(), new SecondaryNavigationLauncher(app.createFlowNavigator())));
    }

    /** The navigation parameters each host's view model reads, from the app's navigation state. */
    private NavigationParamsProvider navigationParams() {
        return new NavigationParamsProvider(singletonComponent.createNavigationStateRepository());
    }

    /** The fragments of these activities get their component here, one for each fragment. */
    @Override
    public final Object serviceComponentBuilder() {
        app.hilt.managers.ComponentManager.FragmentComponentBuilder builder =
                fragment -> new FragmentComponentInBuild(this, fragment);
        return builder;
    }

    @Override
    public final void inject(ManageFavouritesFlowActivity manageFavouritesActivity) {
        manageFavouritesActivity.viewModelFactory = new ViewModelFactory<>(this::createManageFavouritesViewModel);
    }

    /** ActivityComponentImpl's case 4: the manage-favourites flow's host. */
    public final ManageFavouritesViewModelFactory createManageFavouritesViewModel() {
        AppComponent app = singletonComponent;
        return modules.ManageFavouritesViewModelProviders.provideManageFavouritesViewModel(savedStateHandle,
                app.application(), navigationParams(),
                AppComponent.createManageFavouritesNavigator(app));
    }
    /**
     * ActivityComponentImpl's case 24: the pickup sheet's view model, its moves the booking
     * coordinator's (BookingScreen) methods as the first commit's app.bindings references name them;
     * its favourites are the home and work ones of the favourites repository.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final app.pickup.PickupViewModel createPickupViewModel() {
        AppComponent app = singletonComponent;
        app.configuration.ConfigurationRepository configuration = app.configurationRepositoryProvider.get();
        app.navigation6.PlaceBookingCoordinatorImpl coordinator = app.createPlaceBookingCoordinator();
        Class<app.navigation2.BookingScreen> screen = app.navigation2.BookingScreen.class;
        String suspendNoArgs = "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
        return new app.pickup.PickupViewModel(app.application(),
                new app.booking.updateaddress.UpdateCurrentBookingAddressUseCase(app.createFetchCurrentInMemoryBookingUseCase(),
                        app.createCurrentBookingHolder()),
                new app.domain.deliverychip.ShouldShowDeliveryChipUseCase(
                        new app.partner.delivery.GetPartnerDeliveryConfigurationUseCase(configuration), configuration),
                new app.pairing.shouldshow.ShouldShowPairingUseCase(configuration),
                AppComponent.createRequestCylaNiaUseCase(app),
                new helper.addressautocomplete.HomeWorkAddressAutoCompleteHelper(null, null,
                        app.createPickupHistoryUseCase(), null, configuration),
                new app.favourites.HandlerDateFormatter(app.application()),
                new app.bindings.DataQueryForwarder(1, coordinator, screen, "loadSlots", "loadSlots" + suspendNoArgs, 0),
                (kotlin.jvm.functions.Function1) new app.bindings.ItemActionForwarder(1, coordinator, screen, "handleResult",
                        "handleResult(Lnavigation/NavigationParams$CreateFavourite;)V", 0),
                (kotlin.jvm.functions.Function1) new app.bindings.FavouriteForwarder(1, coordinator, screen, "addFavourite",
                        "addFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0),
                new app.bindings.AddressFieldHandler(2, coordinator, screen, "saveAddress", "saveAddress" + suspendNoArgs, 0),
                new app.bindings.NoArgQueryForwarder(1, coordinator, screen, "loadDetails", "loadDetails()V", 0),
                (kotlin.jvm.functions.Function0) new app.bindings.NoArgActionForwarder(0, coordinator, screen, "onSelect", "onSelect()V", 0),
                new app.bindings.DataActionForwarder(1, coordinator, screen, "loadEvent", "loadEvent" + suspendNoArgs, 0),
                new app.bindings.DataTransformForwarder(1, coordinator, screen, "checkStatus", "checkStatus" + suspendNoArgs, 0),
                (kotlin.jvm.functions.Function1) new app.bindings.StringCommandForwarder(1, coordinator, screen, "setStreet", "setStreet(Ljava/lang/String;)V", 0),
                (kotlin.jvm.functions.Function1) continuation -> {
                    com.belronex.passengerapp.presentation.screens.pairing.PairingScreenGraphKt.goToPairing(app);
                    return Unit.INSTANCE;
                },
                (kotlin.jvm.functions.Function1) new app.bindings.StringActionForwarder(1, coordinator, screen, "setPostcode", "setPostcode(Ljava/lang/String;)V", 0),
                app.createAnalyticsTracker(),
                new app.nordalia.GetNordaLiaUseCase(new app.valrevia.NordaLiaRepositoryImpl(
                        new passengers.network.PassengerNetworkMessagesDataSource(new app.core.ApiClient<>(
                                passengers.network.NordaLiaService.class, app.authenticatedRetrofitBuilderProvider.get())))));
    }
}
