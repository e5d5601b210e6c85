package app.injection;

import app.di.modules.CurrentBookingModule;
import app.di.modules.CurrentBookingModule2;
import app.di.modules.FleetStateFactory;
import app.di.modules.FormInputLabelContent;
import app.di.modules.ReservedFareCache;
import app.di.modules.TimeFactory;
import app.di.modules.ViaAddressModule;
import app.di.modules.NetworkClientModule;
import app.di.modules.DeliveryAddressModule;
import app.di.modules.FlowUtils;
import app.di.modules.HistoryDetailsModule;
import android.app.Application;
import android.app.Service;

import account.AccountRepositoryImpl;
import app.auth.AuthProvider;
import app.config3.RemoteSettingsSource;
import app.config3.ResourceProviderImpl;
import app.configuration.ConfigurationRepository;
import app.configuration.ConfigurationRepositoryImpl;
import app.configuration.remote.RemoteSettingsApi;
import app.configuration.remote.RemoteSettingsDataSourceImpl;
import app.di.modules.CurrentDateFactory;
import repository.user.UserProfileRepositoryImpl;
import useraccount.FetchUserAccountUseCaseImpl;
import account.AuthRepository;
import account.PreferenceStore;
import activitytracking.ActivityContextHolder;
import activitytracking.ActivityContextTracker;
import analytics.AnalyticsDataSource;
import app.account.TokenAccountLogin;
import app.auth.refresh.RefreshTokensUseCaseImpl;
import app.auth.ApplicationHolder;
import app.booking.settings.BookingSettings;
import app.booking2.InMemoryBookingRepository;
import app.clearusercache.ClearUserCacheUseCaseImpl;
import app.fare3.InMemoryFareRepository;
import datasource.user.UserCacheDataSource;
import fleet.memory.InMemoryFleetRepository;
import app.core.ApiClient;
import app.raltara.datasource.RaltaRaTokenApi;
import app.raltara.datasource.RaltaRaTokenService;
import app.raltara.repository.RaltaRaRepository;
import app.raltara.repository.RaltaRaRepositoryImpl;
import app.di.AnalyticsModule;
import app.di.ApiModule;
import app.di.AppModule;
import app.di.AuthModule;
import app.di.BookingModule;
import app.di.ConfigModule;
import app.di.CouponModule;
import app.di.DeliveryModule;
import app.di.DispatchersModule;
import app.di.FavouritesModule;
import app.di.FeesModule;
import app.di.HistoryModule;
import app.di.LocationModule;
import app.di.MapModule;
import app.di.MessagingModule;
import app.di.NetworkModule;
import app.di.OnboardingModule;
import app.di.PairingModule;
import app.di.PaymentModule;
import app.di.PrebookingModule;
import app.di.ProfileModule;
import app.di.PromoModule;
import app.di.RatingModule;
import app.di.RepositoryModule;
import app.di.SessionModule;
import app.di.StorageModule;
import app.di.TipsModule;
import app.di.TrackingModule;
import app.di.clock.ClockModule;
import app.di.core.CoreModule;
import app.di.logging.LoggingModule;
import app.di.modules.AppVersionModule;
import app.di.modules.DeviceLocaleModule;
import app.device.UpdateDeviceUseCaseImpl;
import app.di.modules.HttpModule;
import app.di.modules.NetworkClientFactory;
import app.di.modules.RetrofitBuilderBackupModule;
import app.di.modules.RetrofitBuilderModule;
import app.di.modules.SentryConfigModule;
import app.di.modules.TrueSupplier;
import app.di.modules.UserRepository;
import app.di.remoteconfig.RemoteConfigModule;
import app.di.resources.ResourcesModule;
import app.di.settings.SettingsModule;
import app.di.ui.UiModule;
import app.di2.AppDependencies;
import app.holder.ValueHolder;
import app.init.InitConfigHolder;
import app.init.InitializeCrashReportingUseCase;
import app.init.MapRendererInitializer;
import app.logger.ProductLogApi;
import app.memory.InMemoryStore;
import app.misc.Placeholder;
import app.navigation2.CustomTabUrlOpener;
import app.navigation2.FlowNavigator;
import app.navigation6.LauncherFlowCoordinatorImpl;
import app.notifications.InitializeNotificationsUseCase;
import app.update.AppSettings;
import app.favourite.contract.FavouriteGateway;

import com.belronex.core.data.model.sentry.SentryConfig;
import com.belronex.passengerapp.PassengerAppApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import custom.fields.store.CustomFieldsStore;

import datasource.user.UserApi;
import datasource.user.UserNetworkDataSource;

import domain.usecase.analytics.Analytics;

import intent.ActivityHolder;
import intent.IntentDataReader;

import auth.interceptor.AuthInterceptor;
import auth.logout.LogoutUseCaseImpl;
import auth2.AuthStateChecker;

import config.ConfigHolder;

import notifications.NotificationsManager;

import sendnotification.SendNotificationUseCase;

import session.SessionStore;

import storage.prefs.ApplicationPreferences;

import java.util.Collections;
import java.util.Set;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The application-wide (singleton) component, in the form the Hilt build step generates: it holds
 * the modules BaseApplication builds, makes each singleton once through a double-checked provider,
 * injects the application, and hands out the retained and service components.
 */
public final class AppComponent extends ComponentBase {
    public final CoreModule coreModule;
    public final UiModule uiModule;
    public final AppModule appModule;
    public final ResourcesModule resourcesModule;
    public final ApiModule apiModule;
    public final StorageModule storageModule;
    public final Ok.a_2 applicationHolder;
    public final AnalyticsModule analyticsModule;
    public final AuthModule authModule;
    public final BookingModule bookingModule;
    public final ConfigModule configModule;
    public final CouponModule couponModule;
    public final DeliveryModule deliveryModule;
    public final DispatchersModule dispatchersModule;
    public final FavouritesModule favouritesModule;
    public final FeesModule feesModule;
    public final HistoryModule historyModule;
    public final LocationModule locationModule;
    public final MapModule mapModule;
    public final MessagingModule messagingModule;
    public final NetworkModule networkModule;
    public final ClockModule clockModule;
    public final OnboardingModule onboardingModule;
    public final PairingModule pairingModule;
    public final PaymentModule paymentModule;
    public final PrebookingModule prebookingModule;
    public final ProfileModule profileModule;
    public final PromoModule promoModule;
    public final LoggingModule loggingModule;
    public final RemoteConfigModule remoteConfigModule;
    public final RatingModule ratingModule;
    public final RepositoryModule repositoryModule;
    public final SessionModule sessionModule;
    public final SettingsModule settingsModule;
    public final TipsModule tipsModule;
    public final TrackingModule trackingModule;
    public final StorageModule secondStorageModule;

    // Modules without state that no caller hands in are built here, as Dagger does.
    public final HttpModule httpModule = new HttpModule();

    // The application id the logging context reports; the preferences files are named after it.
    public static final String APPLICATION_ID = "com.sampletaxi.passengerapp";

    public final AppComponent self = this;
    public final Provider<ActivityContextHolder> contextProvider;
    public final Provider<AppSettings> appSettingsProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<CustomFieldsStore> appPreferencesProvider;
    public final Provider<CustomFieldsStore> securedPreferencesProvider;
    public final Provider<AnalyticsDataSource> analyticsDataSourceProvider;
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<NotificationsManager> notificationsManagerProvider;
    public final Provider<OkHttpClient> authenticatedOkHttpClientProvider;
    public final Provider<Retrofit.Builder> authenticatedRetrofitBuilderProvider;
    public final Provider<FavouriteGateway> currentBookingRepositoryProvider;
    public final Provider<ConfigurationRepository> configurationRepositoryProvider;
    public final Provider<InMemoryFleetRepository> currentFleetsRepositoryProvider;
    public final Provider<ApiClient<app.drivers.DriverStatesApi>> driverStatesClientProvider;
    public final Provider<ApiClient<coverage.CoverageApi>> coverageNetworkClientProvider;
    public final Provider<RaltaRaRepository> raltaRaRepositoryProvider;
    // The app's chat set-up, one for the app (HistoryEditModule's SendbirdRepositoryImpl takes it).
    public final kotlin.Lazy<app.chat.delegate.SendbirdDelegate> sendbirdDelegate = kotlin.LazyKt.lazy(() -> new app.chat.delegate.SendbirdDelegate(application()));

    public AppComponent(CoreModule coreModule, UiModule uiModule, AppModule appModule,
            ResourcesModule resourcesModule, ApiModule apiModule, StorageModule storageModule,
            Ok.a_2 applicationContextModule, AnalyticsModule analyticsModule, AuthModule authModule,
            BookingModule bookingModule, ConfigModule configModule, CouponModule couponModule,
            DeliveryModule deliveryModule, DispatchersModule dispatchersModule,
            FavouritesModule favouritesModule, FeesModule feesModule, HistoryModule historyModule,
            LocationModule locationModule, MapModule mapModule, MessagingModule messagingModule,
            NetworkModule networkModule, ClockModule clockModule, OnboardingModule onboardingModule,
            PairingModule pairingModule, PaymentModule paymentModule, PrebookingModule prebookingModule,
            ProfileModule profileModule, PromoModule promoModule, LoggingModule loggingModule,
            RemoteConfigModule remoteConfigModule, RatingModule ratingModule,
            RepositoryModule repositoryModule, SessionModule sessionModule, SettingsModule settingsModule,
            TipsModule tipsModule, TrackingModule trackingModule, StorageModule secondStorageModule) {
        this.coreModule = coreModule;
        this.uiModule = uiModule;
        this.appModule = appModule;
        this.resourcesModule = resourcesModule;
        this.apiModule = apiModule;
        this.storageModule = storageModule;
        this.applicationHolder = applicationContextModule;
        this.analyticsModule = analyticsModule;
        this.authModule = authModule;
        this.bookingModule = bookingModule;
        this.configModule = configModule;
        this.couponModule = couponModule;
        this.deliveryModule = deliveryModule;
        this.dispatchersModule = dispatchersModule;
        this.favouritesModule = favouritesModule;
        this.feesModule = feesModule;
        this.historyModule = historyModule;
        this.locationModule = locationModule;
        this.mapModule = mapModule;
        this.messagingModule = messagingModule;
        this.networkModule = networkModule;
        this.clockModule = clockModule;
        this.onboardingModule = onboardingModule;
        this.pairingModule = pairingModule;
        this.paymentModule = paymentModule;
        this.prebookingModule = prebookingModule;
        this.profileModule = profileModule;
        this.promoModule = promoModule;
        this.loggingModule = loggingModule;
        this.remoteConfigModule = remoteConfigModule;
        this.ratingModule = ratingModule;
        this.repositoryModule = repositoryModule;
        this.sessionModule = sessionModule;
        this.settingsModule = settingsModule;
        this.tipsModule = tipsModule;
        this.trackingModule = trackingModule;
        this.secondStorageModule = secondStorageModule;
        // Scoped bindings are wrapped once, so every get() returns the same instance.
        this.contextProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.appSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.retrofitBuilderProvider = new SwitchingProvider<>(this, 4);
        this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.securedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.analyticsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.notificationsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.authenticatedOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.authenticatedRetrofitBuilderProvider = new SwitchingProvider<>(this, 11);
        this.currentBookingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.configurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.currentFleetsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.driverStatesClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        this.coverageNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.raltaRaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.locationRepositoryProvider = DoubleCheck.provider(() -> new location2.LocationRepositoryImpl(contextProvider.get()));
    }

    public final Application application() {
        return Ok.b_2.a(applicationHolder);
    }

    public final SentryConfigModule createSentryConfigModule() {
        // The same values the logging context starts from: flavour, channel, product and app
        // version.
        return new SentryConfigModule(new SentryConfig("prod", "sampletaxi", "4.13.0",
                AppSettings.VERSION_NAME));
    }

    public final InitializeCrashReportingUseCase createInitializeCrashReportingUseCase() {
        return new InitializeCrashReportingUseCase(new AppDependencies(application(), createSentryConfigModule()));
    }

    public final ApiClient<ProductLogApi> createProductLogAuthenticatedClient() {
        return RetrofitBuilderModule.provideRetrofitBuilder(httpModule, authenticatedRetrofitBuilderProvider.get());
    }

    public final ApiClient<ProductLogApi> createProductLogUnauthenticatedClient() {
        return RetrofitBuilderBackupModule.provideBackupRetrofitBuilder(httpModule, retrofitBuilderProvider.get());
    }

    public final PreferenceStore createPreferenceStore() {
        return new PreferenceStore(securedPreferencesProvider.get(), appPreferencesProvider.get());
    }

    public final AuthStateChecker createAuthStateChecker() {
        return new AuthStateChecker(createPreferenceStore());
    }

    public final TokenAccountLogin createTokenAccountLogin() {
        PreferenceStore preferenceStore = createPreferenceStore();
        return new TokenAccountLogin(preferenceStore, new AccountRepositoryImpl(appPreferencesProvider.get(), preferenceStore));
    }

    public final ClearUserCacheUseCaseImpl createClearUserCacheUseCase() {
        PreferenceStore preferenceStore = createPreferenceStore();
        return new ClearUserCacheUseCaseImpl(appPreferencesProvider.get(), currentBookingRepositoryProvider.get(),
                new AccountRepositoryImpl(appPreferencesProvider.get(), preferenceStore), fareRepositoryProvider.get(),
                new InMemoryStore<>(), currentFleetsRepositoryProvider.get(), new InMemoryStore<>(),
                new SessionStore(preferenceStore), new UserCacheDataSource(), new SessionStore(preferenceStore));
    }

    public final LogoutUseCaseImpl createLogoutUseCase() {
        return new LogoutUseCaseImpl(createClearUserCacheUseCase(), new UserRepository(application()),
                new SessionStore(createPreferenceStore()), new InMemoryStore<>(), new InMemoryStore<>(),
                new InMemoryStore<>(), notificationsManagerProvider.get());
    }

    /**
     * The session's interceptor on the authenticated API clients: it sends the access token,
     * refreshes the tokens through the sign-in repository, and logs out when they cannot be.
     */
    public final AuthInterceptor createAuthInterceptor() {
        PreferenceStore preferenceStore = createPreferenceStore();
        RefreshTokensUseCaseImpl refreshTokens =
                new RefreshTokensUseCaseImpl(authRepositoryProvider.get(), preferenceStore, createTokenAccountLogin());
        return new AuthInterceptor(new ValueHolder(preferenceStore), new ConfigHolder(preferenceStore),
                createAuthStateChecker(), refreshTokens, createLogoutUseCase());
    }

    public static FetchUserAccountUseCaseImpl createFetchUserAccountUseCase(AppComponent app) {
        return new FetchUserAccountUseCaseImpl(app.createUserProfileRepository(),
                new AccountRepositoryImpl(app.appPreferencesProvider.get(), app.createPreferenceStore()), new AuthProvider(FirebaseAnalytics.getInstance(app.application())));
    }

    public final Analytics createAnalyticsTracker() {
        return new Analytics(analyticsDataSourceProvider.get());
    }

    public final FlowNavigator createFlowNavigator() {
        // Launching goes through a navigator that hands the start on to the application-backed one.
        return new FlowNavigator(new FlowNavigator(application(), new TrueSupplier()));
    }

    public final CustomTabUrlOpener createCustomTabUrlOpener() {
        return new CustomTabUrlOpener(contextProvider.get());
    }

    public final BookingSettings createNavigationStateRepository() {
        ActivityContextHolder holder = contextProvider.get();
        return new BookingSettings(new IntentDataReader(holder), new ActivityHolder(holder));
    }

    public final LauncherFlowCoordinatorImpl createLaunchCoordinator() {
        return new LauncherFlowCoordinatorImpl(contextProvider.get(), createAuthStateChecker(), createFlowNavigator(),
                createAnalyticsTracker(), createCustomTabUrlOpener(),
                new app.onboarding3.IsOnboardingCompleteUseCaseImpl(createNextOnboardingStepUseCase()),
                createApplicationUpdateStatusUseCase());
    }

    /**
     * The app's update status: the backend's version check (its support check, the source asked
     * first), then the app store, asked only when the backend wants an update.
     */
    public final applicationstatus.ApplicationUpdateStatusUseCase createApplicationUpdateStatusUseCase() {
        return new applicationstatus.ApplicationUpdateStatusUseCaseImpl(new app.update.ApplicationUpdateRepositoryImpl(
                new app.update2.AndroidApplicationUpdateDataSource(contextProvider.get(), new app.workdb.InAppUpdateManager()),
                new app.update2.AppUpdateNetworkDataSource(new ApiClient<>(app.update2.AppVersionSupportApi.class,
                        retrofitBuilderProvider.get()), appSettingsProvider.get())));
    }

    /**
     * The onboarding steps in their order: the user's names at the backend, then the steps this
     * device has seen (each under its key in the app's preferences): the payment method (or one
     * already chosen), the terms and the permissions.
     */
    public final onboarding2.GetNextOnboardingStepUseCaseImpl createNextOnboardingStepUseCase() {
        CustomFieldsStore preferences = appPreferencesProvider.get();
        return new onboarding2.GetNextOnboardingStepUseCaseImpl(
                new app.onboarding.steps.NamesStepCompletionResultUseCase(createFetchUserProfileUseCase(), new io.sentry.n1_2()),
                new app.onboarding.steps.PaymentMethodStepCompletionResultUseCase(
                        new seen.SeenStateChecker(preferences, ONBOARDING_PAYMENT_METHOD_SEEN),
                        new app.payment.SelectedPaymentMethodStore(preferences), configurationRepositoryProvider.get()),
                new app.onboarding.steps.DocumentStepCompletionResultUseCase(
                        new seen.SeenStateChecker(preferences, ONBOARDING_TERMS_SEEN)),
                new app.onboarding.steps.AccountStepCompletionResultUseCase(
                        new seen.SeenStateChecker(preferences, ONBOARDING_PERMISSIONS_SEEN)));
    }

    public static final String ONBOARDING_PAYMENT_METHOD_SEEN = "ONBOARDING_PAYMENT_METHOD_SEEN";
    public static final String ONBOARDING_TERMS_SEEN = "ONBOARDING_TERMS_SEEN";
    public static final String ONBOARDING_PERMISSIONS_SEEN = "ONBOARDING_PERMISSIONS_SEEN";

    /**
     * The onboarding screen's coordinator: it shows the next step in the screen shown, and once none
     * is left hands on to the launcher's route (SessionStateReference), which opens the booking.
     */
    public static navigation.onboarding.OnboardingFlowCoordinatorImpl createOnboardingFlowCoordinator(AppComponent app) {
        return new navigation.onboarding.OnboardingFlowCoordinatorImpl(app.contextProvider.get(),
                app.createNextOnboardingStepUseCase(), app.createFlowNavigator(),
                new app.di.module.SessionStateReference(app.createLaunchCoordinator()));
    }

    public final ApplicationHolder createAuthApiClient() {
        return new ApplicationHolder(application());
    }

    /** The booking held in memory, read from the app's current booking repository. */
    public final app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl createFetchCurrentInMemoryBookingUseCase() {
        return new app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepositoryProvider.get());
    }

    /** Clearing the placed booking's id from the current booking (the place ActivityComponentImpl's booking cases give it). */
    public final booking.ClearBookingIdUseCase createBookingTracker() {
        return new booking.ClearBookingIdUseCase(currentBookingRepositoryProvider.get());
    }

    public final app.booking.current.CurrentBookingHolder createCurrentBookingHolder() {
        return CurrentBookingModule2.provideCurrentBooking(new FormInputLabelContent(),
                currentBookingRepositoryProvider.get());
    }

    /** The booking endpoints (create, update, manage, ride) on the authenticated client, over the current booking. */
    public final app.booking4.BookingRepository createBookingRepository() {
        Retrofit.Builder retrofitBuilder = authenticatedRetrofitBuilderProvider.get();
        app.core.ApiClient<app.booking.network.BookingApi> bookingClient = NetworkClientFactory.createClient(
                retrofitBuilder, "retrofitBuilder", app.booking.network.BookingApi.class, retrofitBuilder);
        return CurrentBookingModule.provideBookingRepository(new FormInputLabelContent(),
                new app.booking.network.StandardCreateBookingNetworkDataSource(bookingClient),
                new app.booking.network.UpdateBookingNetworkDataSource(bookingClient),
                new app.booking.network.ManageBookingNetworkDataSource(bookingClient),
                new app.tormetor.ElnoViaNetworkDataSource(NetworkClientFactory.createClient(retrofitBuilder,
                        "retrofitBuilder", app.tormetor.BookingApi.class, retrofitBuilder)),
                currentBookingRepositoryProvider.get());
    }

    /** The history screens' coordinator, on the current activity and the app's current booking. */
    public final app.navigation.history.HistoryCoordinatorImpl createHistoryCoordinator() {
        ActivityContextHolder holder = contextProvider.get();
        return new app.navigation.history.HistoryCoordinatorImpl(holder, currentBookingRepositoryProvider.get(),
                currentFleetsRepositoryProvider.get(), new app.mitevia.FlowNavigator(createFlowNavigator()),
                createCurrentBookingHolder(), new app.navigation3.NavigationParamsLauncher(createFlowNavigator()),
                new app.navigation3.SecondaryNavigationLauncher(createFlowNavigator()),
                new app.navigation2.AddToCalendar(holder), new app.navigation6.DateTimePicker(holder));
    }

    /** The ride-tracking screens' coordinator, on the current activity and the app's current booking. */
    public final app.navigation6.ElnoViaCoordinatorImpl createElnoViaCoordinator() {
        ActivityContextHolder holder = contextProvider.get();
        return new app.navigation6.ElnoViaCoordinatorImpl(holder, new holder2.ApiHolder(currentBookingRepositoryProvider.get()),
                currentBookingRepositoryProvider.get(), new app.navigation6.PhoneDialer(holder),
                new app.navigation6.NavigationDependencies(appSettingsProvider.get()), appSettingsProvider.get(),
                new app.navigation6.DateTimePicker(holder), configurationRepositoryProvider.get());
    }

    /** The pairing and payment steps' coordinator, on the current activity and the app's current booking. */
    public final app.navigation6.PairingCoordinatorImpl createPairingCoordinator() {
        return new app.navigation6.PairingCoordinatorImpl(contextProvider.get(), currentBookingRepositoryProvider.get(),
                createFlowNavigator(), new app.navigation3.NavigationParamsLauncher(createFlowNavigator()));
    }

    /**
     * The booking screen's coordinator: it takes the screen's navigation parameters, and resets the
     * booking being made (the booking, fare, addresses and fleets held in memory, and the pickup's ETA,
     * the app's one store that the booking screen's holders hold) when the passenger goes back to the pickup.
     */
    public final app.navigation6.PlaceBookingCoordinatorImpl createPlaceBookingCoordinator() {
        ActivityContextHolder holder = contextProvider.get();
        FavouriteGateway currentBooking = currentBookingRepositoryProvider.get();
        app.navigation6.DateTimePicker dateTimePicker = new app.navigation6.DateTimePicker(holder);
        return new app.navigation6.PlaceBookingCoordinatorImpl(holder, new app.settings.SettingsProvider(),
                createFlowNavigator(), createCustomTabUrlOpener(), new app.di.modules.ModulesProvider(),
                new app.navigation3.NavigationParamsLauncher(createFlowNavigator()),
                new app.navigation3.SecondaryNavigationLauncher(createFlowNavigator()), currentBooking,
                fareRepositoryProvider.get(), new InMemoryStore<com.belronex.core.domain.model.address.DomainAddress>()::load,
                new InMemoryStore<>(), currentFleetsRepositoryProvider.get(), flightRulesProvider.get(), dateTimePicker,
                createEtaUseCase(), createPairingCoordinator(),
                new app.prirenia.InvertCurrentBookingAddressesUseCase(createFetchCurrentInMemoryBookingUseCase(),
                        createCurrentBookingHolder()),
                new usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl(
                        createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder()),
                new app.recents.request.RecentsRequest(createNavigationStateRepository()),
                new shared.DialogContents(configurationRepositoryProvider.get()),
                new app.navigation6.ElnoViaConfig2(appSettingsProvider.get(), locationRepositoryProvider.get()),
                new app.navigation2.AddToCalendar(holder), new app.tip.source.TipSourceHolder(currentEtaRepositoryProvider.get()));
    }

    /** The API client of [service] on the authenticated Retrofit builder, as the network modules make each one. */
    private <T> ApiClient<T> createAuthenticatedClient(Class<T> service) {
        Retrofit.Builder retrofitBuilder = authenticatedRetrofitBuilderProvider.get();
        return NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", service, retrofitBuilder);
    }

    public final datasource.history.network.HistoryNetworkDataSource createHistoryNetworkDataSource() {
        return new datasource.history.network.HistoryNetworkDataSource(
                createAuthenticatedClient(datasource.history.network.HistoryService.class));
    }

    /**
     * The pickup sheet's favourites, which ActivityComponentImpl's case 24 hands its home and work
     * address helper: IntMinHeap reads them from the favourites repository (its fetchFavourites).
     */
    public final queue.IntMinHeap createPickupHistoryUseCase() {
        return new queue.IntMinHeap(createFavouriteRepository());
    }

    public final app.coupon.network.CouponNetworkDataSource createCouponNetworkDataSource() {
        return new app.coupon.network.CouponNetworkDataSource(createAuthenticatedClient(app.coupon.network.CouponApi.class));
    }

    public final app.fare4.FareRemoteDataSource createFareRemoteDataSource() {
        return NetworkClientModule.provideNetworkApi(new ReservedFareCache(), createAuthenticatedClient(app.fare4.FareApi.class));
    }

    public final app.favourite.FavouriteRepositoryImpl createFavouriteRepository() {
        return new app.favourite.FavouriteRepositoryImpl(createAuthenticatedClient(app.favourite.ReactionState.class));
    }

    public final app.user.profile.FetchUserProfileUseCaseImpl createFetchUserProfileUseCase() {
        return new app.user.profile.FetchUserProfileUseCaseImpl(createUserProfileRepository());
    }

    /** The passenger's profile from the backend, kept for five minutes. */
    public final UserProfileRepositoryImpl createUserProfileRepository() {
        return new UserProfileRepositoryImpl(createUserNetworkDataSource(), new UserCacheDataSource(), new CurrentDateFactory());
    }

    /**
     * The passenger's settings (the default tip among them), fetched from the backend and kept in memory: one
     * for the app, so a tip saved on one screen is read again from the backend on the next.
     */
    public final Provider<app.usersettings.UserSettingsRepositoryImpl> userSettingsRepositoryProvider = DoubleCheck.provider(() ->
            new app.usersettings.UserSettingsRepositoryImpl(
                new app.usersettings2.UserSettingsNetworkDataSource(createAuthenticatedClient(app.usersettings2.UserSettingsApi.class)),
                new app.usersettings2.InMemoryUserSettingsDataSource(), java.util.Date::new));

    public final app.usersettings.UserSettingsRepositoryImpl createUserSettingsRepository() {
        return userSettingsRepositoryProvider.get();
    }

    public final app.lanvitor.FetchDefaultTipUseCase createFetchDefaultTipUseCase() {
        return new app.lanvitor.FetchDefaultTipUseCase(createUserSettingsRepository());
    }

    /** The card processor's pieces: the current activity, its configuration and the signed-in user for its logs. */
    public final payment3.PaymentDependencies createPaymentDependencies() {
        return new payment3.PaymentDependencies(contextProvider.get(), new paymentlauncher.StripeConfig(),
                new app.booking.StripeLoggingHelper(createFetchUserProfileUseCase()));
    }

    /** The user's payment methods and current choice: the saved one, else one that takes cash where the settings allow it. */
    public final payment.FetchPaymentMethodsUseCaseImpl createFetchPaymentMethodsUseCase(
            payment4.PaymentRepository payments, payment3.PaymentFlow flow) {
        ConfigurationRepository configuration = configurationRepositoryProvider.get();
        app.payment.SelectedPaymentMethodStore store = new app.payment.SelectedPaymentMethodStore(appPreferencesProvider.get());
        return new payment.FetchPaymentMethodsUseCaseImpl(payments,
                new paymentmethod.fallback.FetchCurrentPaymentMethodWithFallbackUseCase(configuration, store,
                        modules.PaymentMethodSourceProviders.provideConfiguredPaymentMethodSource(bookingSetupModule, configuration,
                                new paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase(store,
                                        new app.work.CashSupportChecker(flow), payments))), configuration);
    }

    /** Google Pay's flow, not ready until an activity's client says otherwise. */
    public final payment3.PaymentFlow createPaymentFlow() {
        return new payment3.PaymentFlow(configurationRepositoryProvider.get(),
                new payment3.GooglePayDataSource(contextProvider.get(), false), createPaymentDependencies());
    }

    public final payment4.PaymentRepository createPaymentRepository() {
        payment3.PaymentDependencies dependencies = createPaymentDependencies();
        return new payment4.PaymentRepository(configurationRepositoryProvider.get(),
                new payment3.PaymentNetworkDataSource(createAuthenticatedClient(payment3.PaymentMethodApi.class),
                        createAuthenticatedClient(payment3.PaymentMethodV2Api.class)),
                new payment3.PaymentFlow(configurationRepositoryProvider.get(),
                        new payment3.GooglePayDataSource(contextProvider.get(), false), dependencies), dependencies);
    }

    public static app.fare.format.FareDisplayFormatterImpl createFareDisplayFormatter(AppComponent app) {
        return new app.fare.format.FareDisplayFormatterImpl(app.application());
    }

    /** Amounts in the app's currency format, as the history details show them (DeliveryAddressModule's). */
    public static app.favourites.CurrencyAmountFormatter createBookingResourcesProvider(AppComponent app) {
        return DeliveryAddressModule.provideCurrencyAmountFormatter(new FlowUtils(), app.contextProvider.get());
    }

    /** The payment method chosen for the booking being made, as the offer screen sets it. */
    public static app.payment.state.PaymentStateRepository createBookingCache(AppComponent component) {
        return new app.payment.state.PaymentStateRepository(
                app.payment.delivery.DeliveryPaymentMethodListGraphKt.createCurrentBookingPaymentMethodSetter(component));
    }

    /** The current booking, fetched again when placed, as the placed-booking edit graph takes it. */
    public static app.currentbooking.CurrentBookingLookup createDriverPairingUseCase(AppComponent component) {
        return new app.currentbooking.CurrentBookingLookup(component.createBookingRepository(),
                component.currentBookingRepositoryProvider.get());
    }

    /**
     * Deleting a payment method at the backend, and picking a default card when the chosen one goes, as BookingModule and
     * PrebookingModule2 make them: the card actions' use case (CreditCardModule2.provideCreditCardActionsViewModel takes it
     * in this place).
     */
    public static app.domain.deletepayment.DeletePaymentMethodUseCaseImpl createScreenNavigator(AppComponent component) {
        payment4.PaymentRepository payments = component.createPaymentRepository();
        app.payment.SelectedPaymentMethodStore store = new app.payment.SelectedPaymentMethodStore(component.appPreferencesProvider.get());
        app.payment2.PaymentMethodSelector selector = new app.payment2.PaymentMethodSelector(component.appPreferencesProvider.get());
        app.logging3.ReactionController module = new app.logging3.ReactionController();
        return app.di.modules.BookingModule.provideDeletePaymentMethodUseCase(module, payments, store, selector,
                app.di.modules.PrebookingModule2.provideSelectDefaultCreditCardIfNecessaryUseCase(module, payments, store, selector));
    }

    /** Saving a placed booking's flight details, as the placed-booking edit graphs make it (FlightPaymentProviders). */
    public static flightinfo2.SavePlacedBookingFlightInfoUseCase createPairingUseCase(AppComponent component) {
        return modules.FlightPaymentProviders.providePaymentFlightUseCase(component.paymentModule,
                component.createFetchCurrentInMemoryBookingUseCase(), component.createCurrentBookingHolder(),
                new flightinfo2.FlightInfoValidator(), new soltatro.GetDomainSoltaTroUseCase(new app.booking.address.AirportAddressChecker()));
    }

    /** Dates in the pattern of the app's strings, as the edit and delivery screens show them. */
    public static app.favourites.ResourceDateFormatter createBookingStateProvider(AppComponent app) {
        return new app.favourites.ResourceDateFormatter(app.application());
    }

    /** Counts with their suffix, read from the app's strings. */
    public static app.favourites.SuffixFormatter createBookingEventsProvider(AppComponent app) {
        return new app.favourites.SuffixFormatter(app.application());
    }

    /** The offer chosen for the booking held in memory, among the fleets that offered. */
    public static app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl createFetchCurrentOfferUseCase(AppComponent app) {
        return FleetStateFactory.provideFleetViewState(new ReservedFareCache(), app.createFetchCurrentInMemoryBookingUseCase(),
                app.currentFleetsRepositoryProvider.get());
    }

    /** The rating prompt's check for the passenger's last unrated ride, against the ids rated on this device. */
    static app.ratings.RequestCylaNiaUseCase createRequestCylaNiaUseCase(AppComponent app) {
        return new app.ratings.RequestCylaNiaUseCase(app.appPreferencesProvider.get(),
                new cylania.FetchCylaNiaUseCaseImpl(app.createHistoryNetworkDataSource(),
                        new app.state.lists.StringListState(app.ratedBookingIds)));
    }

    /** The passenger's bookings under way, asked of the backend. */
    public final Provider<app.booking.fetch.FetchBookingsInProgressUseCase> fetchBookingsInProgressUseCaseProvider =
            DoubleCheck.provider(() -> new app.booking.fetch.FetchBookingsInProgressUseCaseImpl(createBookingRepository()));

    /** The device's location, followed by one listener for the app. */
    public final Provider<location2.LocationRepository> locationRepositoryProvider;

    /** The fare of the booking being made, held in memory for the app: the offer screen sets it, logging out and going back to the pickup let it go. */
    public final Provider<InMemoryFareRepository> fareRepositoryProvider = DoubleCheck.provider(InMemoryFareRepository::new);

    /** The route between a booking's stops, as the booking screen's map draws it. */
    public final Provider<app.route2.RoutePathFetcher> fetchRoutePathProvider =
            DoubleCheck.provider(() -> new app.route2.FetchRoutePathUseCase(createOfferNetworkDataSource()));

    /** The ids of the bookings rated on this device, which the unrated-ride check skips. */
    public final app.memory.InMemoryStore<java.util.List<String>> ratedBookingIds = new app.memory.InMemoryStore<>();

    /**
     * The manage-favourites flow's navigator: a new favourite goes on from the address step; an
     * edited one is saved with its new address.
     */
    public static kotlin.jvm.functions.Function2<com.belronex.core.domain.model.favourites.DomainFavourite,
            favourites.flow.FavouriteActionType, kotlin.Unit> createManageFavouritesNavigator(AppComponent app) {
        return (favourite, actionType) -> {
            if (actionType == favourites.flow.FavouriteActionType.EDIT) {
                alrevel.AlreVelUseCase update = new alrevel.AlreVelUseCase(app.createFavouriteRepository(),
                        new app.validation.ValueValidator(new app.booking.NonBlankValidator()));
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> update.alreVel(favourite, (kotlin.coroutines.Continuation) continuation));
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    /** The module the activity component's navigator providers take as their receiver. */
    public final app.di.modules.NavigationModule navigatorModule = new app.di.modules.NavigationModule();
    /** The modules the activity component's use case, rule and name providers take as their receivers. */
    public final modules.BookingUseCaseModule bookingUseCaseModule = new modules.BookingUseCaseModule();
    public final modules.PromoCodeModule promoCodeModule = new modules.PromoCodeModule();
    public final modules.ValidationModule validationModule = new modules.ValidationModule();
    public final modules.UserNameModule userNameModule = new modules.UserNameModule();
    public final modules.OfferModule offerModule = new modules.OfferModule();
    public final modules.BookingSetupModule bookingSetupModule = new modules.BookingSetupModule();
    public final modules.BookingDomainModule bookingDomainModule = new modules.BookingDomainModule();
    public final modules.DeliveryBookingModule deliveryBookingModule = new modules.DeliveryBookingModule();
    public final modules.ApplicationInfoModule applicationInfoModule = new modules.ApplicationInfoModule();
    /** The receivers of app.di.modules' executor and business payment prompt providers. */
    public final app.bindings.EmptyHolder executorModule = new app.bindings.EmptyHolder();
    public final app.di.modules.ReservedZoneCache businessPaymentModule = new app.di.modules.ReservedZoneCache();
    /** The receiver of the airport check's provider (CreditCardModule2.provideAirportAddressChecker). */
    public final app.di.modules.ReactionState flightInfoModule = new app.di.modules.ReactionState();

    /**
     * The booking being made, which the activity component's booking cases call the draft: the app
     * holds one booking in memory, the current one, and these hand on to its members.
     */
    public final app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl createFetchDraftInMemoryBookingUseCase() {
        return createFetchCurrentInMemoryBookingUseCase();
    }

    public final app.booking.current.CurrentBookingHolder createDraftBookingHolder() {
        return createCurrentBookingHolder();
    }

    public final app.booking4.BookingRepository createDraftBookingRepository() {
        return createBookingRepository();
    }

    /** A delivery is booked on the booking endpoints, as the delivery order's graph books it. */
    public final app.booking4.BookingRepository createDeliveryBookingRepository() {
        return createBookingRepository();
    }

    /** The selected payment method, from the user's methods (the source the payment methods use case reads). */
    public final paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase createPaymentMethodSource() {
        return new paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase(
                new app.payment.SelectedPaymentMethodStore(appPreferencesProvider.get()),
                new app.work.CashSupportChecker(createPaymentFlow()), createPaymentRepository());
    }

    /** The user's payment methods, over the payment repository and flow (as the offer graph makes them). */
    public final payment.FetchPaymentMethodsUseCaseImpl createPaymentMethodsUseCase() {
        return createFetchPaymentMethodsUseCase(createPaymentRepository(), createPaymentFlow());
    }

    /** Updating the current booking at the backend (the offer graph's use case). */
    public static app.updatebooking.UpdateBookingUseCaseImpl createUpdateBookingUseCase(AppComponent component) {
        return app.booking.offer.OfferScreenGraphKt.createUpdateBookingUseCase(component, component.createBookingRepository(),
                component.createPaymentRepository());
    }

    /** The current booking's route, over the fleets and the offer service. */
    public static app.booking.pickup.BookingRouteUseCase createBookingRouteUseCase(AppComponent app) {
        return new app.booking.pickup.BookingRouteUseCase(app.createFetchCurrentInMemoryBookingUseCase(),
                app.currentFleetsRepositoryProvider.get(), app.createOfferNetworkDataSource());
    }

    /** The prebooking payment authorisation's coordinator, on the current activity and the history's coordinator. */
    public static app.navigation6.PrebookingPaymentAuthorizationCoordinatorImpl createPrebookingPaymentAuthorizationCoordinator(AppComponent app) {
        return new app.navigation6.PrebookingPaymentAuthorizationCoordinatorImpl(app.contextProvider.get(),
                app.createFlowNavigator(), app.createHistoryCoordinator());
    }

    /** The current booking's fare, from the fare service (the offer graph's fare use case). */
    public static app.fare.usecase.FetchCurrentBookingFareUseCase createFetchBookingFareUseCase(AppComponent component) {
        return new app.fare.usecase.FetchCurrentBookingFareUseCase(component.currentBookingRepositoryProvider.get(),
                app.booking.offer.OfferScreenGraphKt.createFetchFareUseCaseImpl(component));
    }

    /** The fare of an offer of the booking being made, as TimeFactory makes it (ActivityComponentImpl's case 18). */
    public static app.fare.usecase.FetchFareForOfferUseCase createFetchCurrentBookingFareUseCase(AppComponent component) {
        return TimeFactory.provideTimeState(new ReservedFareCache(), component.currentBookingRepositoryProvider.get(),
                component.fareRepositoryProvider.get(), component.createFareRemoteDataSource(), app.async.CsvUtils.INSTANCE);
    }

    /** The pickup ETA's client, one for the app. */
    public final Provider<ApiClient<app.eta.EtaApi>> etaClientProvider =
            DoubleCheck.provider(() -> createAuthenticatedClient(app.eta.EtaApi.class));

    /** Setting the coupon of the booking being made, as the offer screen and its coupon rule take it. */
    public final usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl createTimeSettings() {
        return new usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl(createFetchCurrentInMemoryBookingUseCase(),
                createCurrentBookingHolder());
    }

    /** A business booking's custom fields, for the ride booking's second rule, as the offer graph fetches them. */
    public final custom.fields.usecase.FetchBusinessCustomFieldsUseCase createCardExpiryChecker() {
        return app.booking.offer.OfferScreenGraphKt.createFetchBusinessCustomFieldsUseCase(this);
    }

    /** Whether the flight form was seen for the booking being made, one for the app, in memory. */
    public final Provider<app.domain.common.DataSource<Boolean>> flightRulesProvider = DoubleCheck.provider(() -> new InMemoryStore<>());

    /** The current booking's ETA, one for the app, in memory: the booking screen's icon and tip-source holders hold it. */
    public final Provider<app.domain.common.DataSource<tipsource.TipSource>> currentEtaRepositoryProvider = DoubleCheck.provider(() -> new InMemoryStore<>());

    /**
     * The delivery order's coordinator, under the name the generated activity graph calls it by: its
     * cases 22 and 25 hand it where BookingModule takes the PlaceDeliveryCoordinatorImpl
     * (the delivery order's moves) and the card actions providers their screen's coordinator.
     */
    public final app.navigation6.PlaceDeliveryCoordinatorImpl createEtaUseCase() {
        ActivityContextHolder holder = contextProvider.get();
        return new app.navigation6.PlaceDeliveryCoordinatorImpl(holder, currentBookingRepositoryProvider.get(),
                createFlowNavigator(), new app.navigation3.NavigationParamsLauncher(createFlowNavigator()),
                new app.navigation6.DateTimePicker(holder));
    }

    /** A prebooking's payment authorisation, one for the app. */
    public final Provider<app.prebooking.payment.PrebookingPaymentAuthorizationUseCase> prebookingPaymentAuthorizationUseCaseProvider =
            DoubleCheck.provider(() -> new app.prebooking.payment.PrebookingPaymentAuthorizationUseCaseImpl(
                    createPrebookingPaymentAuthorizationCoordinator(this),
                    new descriptors.scope.FutureScope(createHistoryNetworkDataSource()), createPaymentRepository()));

    /** The screen effects shared by the view models ViewModelComponent makes. */
    public final Provider<app.effects.EffectsRepository> provideEffectsRepositoryProvider =
            DoubleCheck.provider(app.effects.EffectsRepository::new);

    /**
     * The card processor's analytics executor factory over the application, the IO dispatcher and
     * no product usage; no publishable key is configured in the app, so asking for it fails.
     */
    public final Provider<app.stripe.analytics.ContextProvider> provideContextProvider = DoubleCheck.provider(() -> {
        Application application = application();
        kotlin.jvm.functions.Function0<String> publishableKey = () -> {
            throw new IllegalStateException("No publishable key is configured");
        };
        java.util.Set<String> productUsage = java.util.Collections.emptySet();
        return new app.stripe.analytics.ContextProvider(() -> application, () -> publishableKey,
                kotlinx.coroutines.Dispatchers::getIO, () -> productUsage,
                () -> new com.stripe.android.networking.PaymentAnalyticsRequestFactory(application, publishableKey, productUsage),
                requests.AnalyticsConfig::new, di.ThreeDs2Settings::new);
    });

    /** The gateway to the app's API that ViewModelComponent's case 5 hands on. */
    public final Provider<app.network.ApiGateway> provideApiGatewayProvider = DoubleCheck.provider(app.network.ApiGateway::new);

    public final app.store.ContextStore createContextStore() {
        return new app.store.ContextStore();
    }

    public final app.promo.PromoGateway createPromoGateway() {
        return new app.promo.PromoGateway();
    }

    /** The current booking's addresses, which ActivityComponentImpl's cases 17, 18, 25 and 28 hand their modules. */
    public final app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase createFetchBookingUseCase() {
        return new app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase(createFetchCurrentInMemoryBookingUseCase());
    }

    public final app.booking.usecase.FetchBookingUseCase createBookingFetchUseCase() {
        return new app.booking.usecase.FetchBookingUseCase(createBookingRepository());
    }

    public final app.context.helpers.ApplicationContextHelper createApplicationContextHelper() {
        return new app.context.helpers.ApplicationContextHelper(application());
    }

    /** The same formatter under the name ViewModelComponent calls it by. */
    public static app.favourites.CurrencyAmountFormatter createCurrencyFormatter(AppComponent app) {
        return createBookingResourcesProvider(app);
    }

    /** The same fare use case under the name ViewModelComponent calls it by. */
    public static app.fare.usecase.FetchFareForOfferUseCase createFetchFareUseCase(AppComponent app) {
        return createFetchCurrentBookingFareUseCase(app);
    }

    /**
     * The device's coordinates, the location permission asked of the activity current when it is
     * got (so each get makes a new source).
     */
    public final Provider<app.location2.CurrentCoordinatesSource> currentLocationProvider = this::createCurrentCoordinatesSource;

    private app.location2.CurrentCoordinatesSource createCurrentCoordinatesSource() {
        app.permission.PermissionRequester permissionRequester =
                new app.permission.PermissionRequester(contextProvider.get().getCurrentActivity());
        location.LocationPermissionHandler locationPermissionHandler = new location.LocationPermissionHandler();
        locationPermissionHandler.permissions = permissionRequester;
        return new app.location2.FetchCurrentCoordinatesUseCaseImpl(
                locationRepositoryProvider.get(), permissionRequester, locationPermissionHandler);
    }

    /** The live location of the passenger, read with the permissions of the activity shown. */
    public static app.sendlocation.SendLivePassengerLocationUseCaseImpl createSendLocationUseCase(AppComponent app) {
        return HistoryDetailsModule.provideLocationTrackerUseCase(new ReservedFareCache(), app.currentLocationProvider.get(),
                app.createBookingRepository(), app.appPreferencesProvider.get());
    }

    /** The live location dialog's event tracker (its ErrorHandler). */
    public static domain.usecase.analytics.TrackAnalyticsEventUseCase createErrorHandler(AppComponent app) {
        return app.createAnalyticsTracker();
    }

    public static app.info.HelpUrlBuilder createHelpUrlBuilder(AppComponent app) {
        return new app.info.HelpUrlBuilder(app.application(), app.appSettingsProvider.get());
    }

    public static app.info.SupportUrlBuilder createSupportUrlBuilder(AppComponent app) {
        return new app.info.SupportUrlBuilder(app.application(), app.appSettingsProvider.get());
    }

    /** The profile modules' navigator (their PrebookingNavigatorImpl), on the current activity's nav host. */
    public static navigation.ActivityActions_Impl createProfileNavigator(AppComponent app) {
        return new navigation.ActivityActions_Impl(app.contextProvider.get());
    }

    public static app.navigation.PaymentMethodViewImpl createPaymentMethodsNavigator(AppComponent app) {
        return ViaAddressModule.providePaymentMethodView(new scope.ScopeHolder(), app.contextProvider.get());
    }

    public final address.network.AddressNetworkDataSource createAddressNetworkDataSource() {
        Retrofit.Builder retrofitBuilder = authenticatedRetrofitBuilderProvider.get();
        return new address.network.AddressNetworkDataSource(NetworkClientFactory.createClient(retrofitBuilder,
                "retrofitBuilder", address.network.AddressApi.class, retrofitBuilder));
    }

    /**
     * The pairing coordinator, under the name the generated activity graph calls it by: its cases 23 and
     * 28 hand it where AccountModule and RideFlowModule take the PairingCoordinatorImpl.
     */
    public final app.navigation6.PairingCoordinatorImpl createRaltaRaUseCase() {
        return createPairingCoordinator();
    }

    public final offers.datasource.OfferNetworkDataSource createOfferNetworkDataSource() {
        Retrofit.Builder retrofitBuilder = authenticatedRetrofitBuilderProvider.get();
        return new offers.datasource.OfferNetworkDataSource(NetworkClientFactory.createClient(retrofitBuilder,
                "retrofitBuilder", offers.datasource.OfferApi.class, retrofitBuilder));
    }

    public final UserNetworkDataSource createUserNetworkDataSource() {
        Retrofit.Builder retrofitBuilder = authenticatedRetrofitBuilderProvider.get();
        return new UserNetworkDataSource(
                NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", UserApi.class, retrofitBuilder));
    }

    public final UpdateDeviceUseCaseImpl createUpdateDeviceUseCase(ApplicationHolder applicationHolder) {
        return new UpdateDeviceUseCaseImpl(applicationHolder, appPreferencesProvider.get(), createUserNetworkDataSource(),
                createAuthStateChecker());
    }

    public final SendNotificationUseCase createMessageDispatcher() {
        return new SendNotificationUseCase(application());
    }

    @Override
    public final void inject(PassengerAppApplication application) {
        application.initializeCrashReportingUseCase = createInitializeCrashReportingUseCase();
        application.initializeDatadogUseCase = new InitConfigHolder(contextProvider.get());
        application.initializeMapUseCase = new MapRendererInitializer(application());
        application.contextProvider = contextProvider.get();
        application.initializeNotificationsUseCase = new InitializeNotificationsUseCase(applicationHolder.a);
        application.belronexLoggerApiAuthenticatedClient = createProductLogAuthenticatedClient();
        application.belronexLoggerApiUnauthenticatedClient = createProductLogUnauthenticatedClient();
        application.applicationInfoRepository = appSettingsProvider.get();
    }

    @Override
    public final Object retainedComponent() {
        return new ActivityRetainedComponent(self);
    }

    @Override
    public final Object serviceComponent(Service service) {
        // The messaging service is the one service with a component.
        return new MessagingServiceInjector(self);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Builds the singleton binding with the given index; each index is one case below.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonImpl;
        public final int id;

        public SwitchingProvider(AppComponent singletonImpl, int id) {
            this.singletonImpl = singletonImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            AppComponent app = singletonImpl;
            switch (id) {
                case 0:
                    return (T) new ActivityContextTracker(app.application());
                case 1:
                    return (T) new Placeholder();
                case 2:
                    return (T) app.networkModule.provideGson();
                case 3:
                    return (T) app.networkModule.provideOkHttpClient(new DeviceLocaleModule(), new AppVersionModule());
                case 4:
                    return (T) app.networkModule.provideRetrofitBuilder(app.okHttpClientProvider.get(),
                            app.gsonProvider.get());
                case 5:
                    return (T) new ApplicationPreferences(app.application(), APPLICATION_ID);
                case 6:
                    return (T) new ApplicationPreferences(app.application(), APPLICATION_ID + ".secured");
                case 7:
                    return (T) new AnalyticsDataSource(FirebaseAnalytics.getInstance(app.application()));
                case 8:
                    return (T) new AuthRepository(app.contextProvider.get(), new TrueSupplier());
                case 9:
                    return (T) new NotificationsManager(app.createFlowNavigator());
                case 10:
                    // The shared client's header interceptors, then the session's.
                    return (T) app.okHttpClientProvider.get().newBuilder().addInterceptor(app.createAuthInterceptor())
                            .build();
                case 11:
                    return (T) app.networkModule.provideRetrofitBuilder(app.authenticatedOkHttpClientProvider.get(),
                            app.gsonProvider.get());
                case 12:
                    // The booking the app holds in memory, one for every screen.
                    return (T) new InMemoryBookingRepository();
                case 13:
                    // The remote settings are fetched once and kept, so the repository is one for the app.
                    return (T) new ConfigurationRepositoryImpl(new ResourceProviderImpl(app.application()),
                            new RemoteSettingsSource(new RemoteSettingsDataSourceImpl(
                                    new ApiClient<>(RemoteSettingsApi.class, app.retrofitBuilderProvider.get()))));
                case 14:
                    // The fleets the app holds in memory: the screens read them and logging out clears them.
                    return (T) new InMemoryFleetRepository();
                case 15:
                    // The drivers near the pickup and the area the service covers, one client each for the app.
                    return (T) app.createAuthenticatedClient(app.drivers.DriverStatesApi.class);
                case 16:
                    return (T) app.createAuthenticatedClient(coverage.CoverageApi.class);
                case 17:
                    // Trip sharing: the consumer SDK, started with trip tokens from the backend.
                    Retrofit.Builder tokenRetrofit = app.authenticatedRetrofitBuilderProvider.get();
                    return (T) new RaltaRaRepositoryImpl(new RaltaRaTokenService(NetworkClientFactory.createClient(
                            tokenRetrofit, "retrofitBuilder", RaltaRaTokenApi.class, tokenRetrofit)));
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
