package app.injection;

import android.app.Application;

import activitytracking.ActivityContextHolder;
import app.booking.StripeLoggingHelper;
import app.chat.state.ChatChannelHolder;
import app.configuration.ConfigurationRepository;
import app.di.modules.CurrentDateFactory;
import app.user.profile.FetchUserProfileUseCaseImpl;
import com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment;
import datasource.user.UserCacheDataSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import payment3.GooglePayDataSource;
import payment3.PaymentDependencies;
import payment3.PaymentFlow;
import payment3.PaymentMethodApi;
import payment3.PaymentMethodV2Api;
import payment3.PaymentNetworkDataSource;
import payment4.PaymentRepository;
import paymentlauncher.StripeConfig;
import repository.user.UserProfileRepositoryImpl;
import retrofit2.Retrofit;
import viewmodelfactory.AddCardFlowInjector;
import viewmodelfactory.ReasonViewModelFactory;

import androidx.fragment.app.Fragment;

import app.core.ApiClient;
import app.favourites.CurrencyTextFormatter;
import app.favourites.SuffixFormatter;
import app.lanvitor.FetchDefaultTipUseCase;
import app.tips.SetCustomTipMenuInjector;
import app.tips.SetDefaultTipMenuInjector;
import app.tips.settip.SetCustomTipMenuViewModel;
import androidx.navigation.fragment.NavHostFragment;
import formatting.PrefixNumberFormatter;
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetCustomTipMenuFragment;
import app.tips.navigation.TipNavigator;
import app.tips.settip.SetDefaultTipMenuViewModel;
import app.usecase.offer.CurrencyOfferResolver;
import app.usecase.offer.PercentageOfferResolver;
import app.usecase.tip.FetchDefaultTipValuesUseCase;
import app.usersettings.UserSettingsRepositoryImpl;
import app.usersettings2.InMemoryUserSettingsDataSource;
import app.usersettings2.UserSettingsApi;
import app.usersettings2.UserSettingsNetworkDataSource;
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import navigation.NavigationParams;
import payment.dialog.ActivityCloser;
import tipcalculation.TipValueCalculator;
import validation.RangeValidator;
import java.util.Date;
import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment;

import java.util.List;

import app.di.modules.NetworkClientFactory;
import app.memory.InMemoryStore;
import app.pairing.PairingCodeValidator;
import app.rating.RatingPromptStore;
import app.rating2.CreateBookingRatingUseCaseImpl;
import app.ratings.RequestCylaNiaUseCase;
import app.ratings.data.RatingsApi;
import app.ratings.data.RatingsNetworkDataSource;
import app.state.lists.StringListState;
import cylania.FetchCylaNiaUseCaseImpl;
import datasource.history.network.HistoryNetworkDataSource;
import datasource.history.network.HistoryService;
import history.details.FetchHistoryDetailsUseCaseImpl;
import rating.BookingRatingInjector;
import rating.BookingViewModel;
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl;
import retrofit2.Retrofit;

/**
 * The fragment component while the generated one, whose base (LargeComponentBase) names the
 * fragments of every part, is not in the build: the activity component builds one for each
 * fragment that asks (ComponentManager, through serviceComponentBuilder), and it injects the
 * fragments that are in the build, each part's in a method of its own. Its view models come from
 * the activity component's factory, as the generated fragment component's do.
 */
public final class FragmentComponentInBuild implements Mk.a_2.b_2, SetDefaultTipMenuInjector,
        SetCustomTipMenuInjector, AddCardFlowInjector, BookingRatingInjector,
        app.favourites.inject.AddFavouriteAddressInjector, app.favourites.ui.FavouritesListInjector,
        app.favourites.inject.ManageFavouritesAddressInjector, app.favourites.inject.ManageFavouritesConfirmInjector {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public final ActivityComponentInBuild activityComponent;
    public final Fragment fragment;

    public FragmentComponentInBuild(ActivityComponentInBuild activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.singletonComponent;
        this.retainedComponent = activityComponent.retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public final Mk.a_2.c_2 getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /** The tips flow's first screen, its view model as DriverCancellationFactory's provideCustomTipViewModel makes it. */
    @Override
    public final void injectSetDefaultTipMenu(SetDefaultTipMenuFragment setDefaultTipMenuFragment) {
        setDefaultTipMenuFragment.setBinding(new ViewModelFactory<>(() -> createSetDefaultTipMenuViewModel(setDefaultTipMenuFragment)));
    }

    private UserSettingsRepositoryImpl createUserSettingsRepository() {
        return new UserSettingsRepositoryImpl(
                new UserSettingsNetworkDataSource(new ApiClient<>(UserSettingsApi.class,
                        singletonComponent.authenticatedRetrofitBuilderProvider.get())),
                new InMemoryUserSettingsDataSource(), Date::new);
    }

    public final SetDefaultTipMenuViewModel createSetDefaultTipMenuViewModel(SetDefaultTipMenuFragment fragment) {
        Application application = singletonComponent.application();
        UserSettingsRepositoryImpl settings = createUserSettingsRepository();
        FetchDefaultTipUseCase savedTip = new FetchDefaultTipUseCase(settings);
        TipNavigator tipNavigator = new TipNavigator(fragment);
        // The view model's navigator is the move to the custom tip screen, its router the dismissal.
        ActivityCloser goToCustomTip = new ActivityCloser() {
            @Override
            public void close() {
                tipNavigator.goToCustomTip();
            }

            @Override
            public Object navigateTo(NavigationParams params, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        };
        return new SetDefaultTipMenuViewModel(application, savedTip,
                new FetchDefaultTipValuesUseCase(savedTip, new TipValueCalculator()), new CurrencyTextFormatter(),
                new SuffixFormatter(application),
                new PercentageOfferResolver(new RangeValidator(application), settings),
                new CurrencyOfferResolver(new RangeValidator(application), settings),
                singletonComponent.configurationRepositoryProvider.get(), singletonComponent.createAnalyticsTracker(),
                goToCustomTip, () -> {
                    tipNavigator.onDismissDefaultTip();
                    return Unit.INSTANCE;
                });
    }

    /** The tips flow's custom tip screen; leaving it goes back to the default tip menu. */
    @Override
    public final void injectSetCustomTipMenu(SetCustomTipMenuFragment setCustomTipMenuFragment) {
        setCustomTipMenuFragment.setBinding(new ViewModelFactory<>(() -> createSetCustomTipMenuViewModel(setCustomTipMenuFragment)));
    }

    public final SetCustomTipMenuViewModel createSetCustomTipMenuViewModel(SetCustomTipMenuFragment fragment) {
        Application application = singletonComponent.application();
        UserSettingsRepositoryImpl settings = createUserSettingsRepository();
        PrefixNumberFormatter formatter = new PrefixNumberFormatter();
        return new SetCustomTipMenuViewModel(application, new FetchDefaultTipUseCase(settings),
                new PercentageOfferResolver(new RangeValidator(application), settings),
                new CurrencyOfferResolver(new RangeValidator(application), settings), formatter, formatter,
                new RangeValidator(application), singletonComponent.createAnalyticsTracker(),
                singletonComponent.configurationRepositoryProvider.get(), () -> {
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return Unit.INSTANCE;
                }, singletonComponent.createFetchCurrentInMemoryBookingUseCase());
    }

    /** The add-card flow's screen, its view model as UserSettingsModule's provideAddCard makes it. */
    @Override
    public final void injectAddCardFlowFragment(AddCardFlowAddCardFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> createAddCardViewModel(fragment)));
    }

    public final ReasonViewModelFactory createAddCardViewModel(Fragment fragment) {
        AppComponent app = singletonComponent;
        ActivityContextHolder contextProvider = app.contextProvider.get();
        ConfigurationRepository configuration = app.configurationRepositoryProvider.get();
        PaymentDependencies dependencies = new PaymentDependencies(contextProvider, new StripeConfig(),
                new StripeLoggingHelper(new FetchUserProfileUseCaseImpl(new UserProfileRepositoryImpl(
                        app.createUserNetworkDataSource(), new UserCacheDataSource(), new CurrentDateFactory()))));
        Retrofit.Builder retrofit = app.authenticatedRetrofitBuilderProvider.get();
        PaymentRepository payments = new PaymentRepository(configuration,
                new PaymentNetworkDataSource(new ApiClient<>(PaymentMethodApi.class, retrofit),
                        new ApiClient<>(PaymentMethodV2Api.class, retrofit)),
                new PaymentFlow(configuration, new GooglePayDataSource(contextProvider, false), dependencies), dependencies);
        return new ReasonViewModelFactory(app.application(), new AddCardDismiss(fragment), new ChatChannelHolder(payments),
                app.createAnalyticsTracker());
    }

    /** The add-card screen's dismissal, as a reference the card details view model keeps: it leaves the flow. */
    @SuppressWarnings("rawtypes")
    static final class AddCardDismiss extends FunctionReferenceImpl implements Function0 {
        AddCardDismiss(Fragment fragment) {
            super(0, fragment, Fragment.class, "onAddCardDismiss", "onAddCardDismiss()V", 0);
        }

        @Override
        public Object invoke() {
            ((Fragment) getBoundReceiver()).requireActivity().finish();
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void injectBookingRating(BookingRatingFragment fragment) {
        fragment.binding = new ViewModelFactory<>(this::createBookingRatingViewModel);
    }

    /**
     * The rating sheet's view model as RatingViewModelFactory makes it: the rated booking goes to the
     * rating prompt's last-seen store (RequestCylaNiaUseCase, the handler the graph names
     * BookingRatingPromptUseCase), and the ids rated here are the ones the unrated-booking check
     * skips. Its references to the booking screen's coordinator (rating dismissed, store prompt) and
     * to the pickup sheet's refresh wait on those classes, which are not in the build.
     */
    public final BookingViewModel createBookingRatingViewModel() {
        AppComponent app = singletonComponent;
        Retrofit.Builder retrofitBuilder = app.authenticatedRetrofitBuilderProvider.get();
        RatingsNetworkDataSource ratings = new RatingsNetworkDataSource(
                NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", RatingsApi.class, retrofitBuilder));
        HistoryNetworkDataSource history = new HistoryNetworkDataSource(
                NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", HistoryService.class, retrofitBuilder));
        InMemoryStore<List<String>> ratedBookingIds = new InMemoryStore<>();
        return new BookingViewModel(app.application(), new CreateBookingRatingUseCaseImpl(ratings, ratedBookingIds),
                new PairingCodeValidator(), new RatingPromptStore(app.appPreferencesProvider.get(), app.appSettingsProvider.get()),
                new RequestCylaNiaUseCase(app.appPreferencesProvider.get(),
                        new FetchCylaNiaUseCaseImpl(history, new StringListState(ratedBookingIds))),
                new FetchRatingFeedbacksUseCaseImpl(ratings),
                continuation -> Unit.INSTANCE, continuation -> Unit.INSTANCE, continuation -> Unit.INSTANCE,
                new FetchHistoryDetailsUseCaseImpl(history), app.createAnalyticsTracker());
    }

    /** The add-favourite flow's address step: the address search on the backend's suggestions, its pick sent on to the flow's confirm step. */
    @Override
    public final void injectAddFavouriteAddress(
            com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() ->
                createFavouriteAddressStep(fragment, app.favourites.inject.AddFavouriteAddressViewModelFactory::new)));
    }

    /** How a flow's address-step view model is made from the address search's parts. */
    interface FavouriteAddressStepFactory<T> {
        T create(Application application, app.navigation5.NavigationParamsProvider navigationParamsProvider,
                helper.addressautocomplete.DefaultAddressAutoCompleteHelper helper, app.locale.api.LocaleAwareApi localeAwareApi,
                kotlin.jvm.functions.Function0<Unit> onDismiss, domain.usecase.analytics.TrackAnalyticsEventUseCase analytics,
                kotlin.jvm.functions.Function2<com.belronex.core.domain.model.favourites.DomainFavouriteType,
                        com.belronex.core.domain.model.address.DomainAddress, Unit> onAddressSelected);
    }

    /** A flow's address step: leaving it closes the flow, a picked address goes on to the confirm step through the favourite navigator. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> T createFavouriteAddressStep(Fragment fragment, FavouriteAddressStepFactory<T> factory) {
        AppComponent app = singletonComponent;
        address.network.AddressNetworkDataSource addresses = app.createAddressNetworkDataSource();
        app.favourite.select.FavouriteEditViewImpl navigator = new app.favourite.select.FavouriteEditViewImpl(app.contextProvider.get());
        kotlin.jvm.functions.Function2<com.belronex.core.domain.model.favourites.DomainFavouriteType,
                com.belronex.core.domain.model.address.DomainAddress, Unit> select = (kotlin.jvm.functions.Function2) selectFavouriteReference(navigator);
        return factory.create(app.application(), new app.navigation5.NavigationParamsProvider(app.createNavigationStateRepository()),
                createAddressSearchHelper(fragment, addresses), new app.locale.api.LocaleAwareApi(addresses), () -> {
                    navigator.back();
                    return Unit.INSTANCE;
                }, app.createAnalyticsTracker(), select);
    }

    /** The address search's suggestions: the backend's places near the device, and the recent ones. */
    private helper.addressautocomplete.DefaultAddressAutoCompleteHelper createAddressSearchHelper(Fragment fragment,
            address.network.AddressNetworkDataSource addresses) {
        AppComponent app = singletonComponent;
        ActivityContextHolder contextProvider = app.contextProvider.get();
        app.permission.PermissionRequester permissionRequester = new app.permission.PermissionRequester(fragment.requireActivity());
        location.LocationPermissionHandler locationPermissionHandler = new location.LocationPermissionHandler();
        locationPermissionHandler.permissions = permissionRequester;
        app.address2.FetchAddressSuggestionsUseCaseImpl suggestions = new app.address2.FetchAddressSuggestionsUseCaseImpl(addresses,
                new app.location2.FetchCurrentCoordinatesUseCaseImpl(new location2.LocationRepositoryImpl(contextProvider),
                        permissionRequester, locationPermissionHandler),
                new domain.location.fetch.EmptyLocationFetcher());
        app.config2.ConfigHolder recents = new app.config2.ConfigHolder(new app.recents2.RecentsNetworkDataSource(
                new ApiClient<>(app.recents2.RecentsApi.class, app.authenticatedRetrofitBuilderProvider.get())));
        return new helper.addressautocomplete.DefaultAddressAutoCompleteHelper(
                app.application(), suggestions, null, recents, app.configurationRepositoryProvider.get());
    }

    /** The picked address handed to the favourite navigator, which goes on to the confirm step. */
    private static app.booking.callbacks.FavouriteAddressHandler selectFavouriteReference(app.favourite.select.FavouriteEditView navigator) {
        return new app.booking.callbacks.FavouriteAddressHandler(2, navigator, (Class) app.favourite.select.FavouriteEditView.class,
                "selectFavourite", "selectFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V", 0);
    }

    /** The manage-favourites flow's address step, as the add-favourite flow's. */
    @Override
    public final void injectManageAddress(
            com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() ->
                createFavouriteAddressStep(fragment, app.favourites.inject.ManageFavouritesAddFavouriteAddressViewModelFactory::new)));
    }

    /** The manage-favourites flow's confirm step, as CaltaRixModule2's provideFavouriteConfirm makes its view model: back and done both close through the favourite navigator. */
    @Override
    public final void injectManageConfirm(
            com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowConfirmFavouriteFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createManageFavouritesConfirmViewModel));
    }

    public final app.favourites.inject.ManageFavouritesConfirmViewModelFactory createManageFavouritesConfirmViewModel() {
        AppComponent app = singletonComponent;
        app.favourite.select.FavouriteEditViewImpl navigator = new app.favourite.select.FavouriteEditViewImpl(app.contextProvider.get());
        app.validation.ValueValidator names = new app.validation.ValueValidator(new app.booking.NonBlankValidator());
        return new app.favourites.inject.ManageFavouritesConfirmViewModelFactory(app.application(),
                new usecase.createfavourite.CreateFavouriteUseCaseImpl(new app.favourite.FavouriteRepositoryImpl(
                        new ApiClient<>(app.favourite.ReactionState.class, app.authenticatedRetrofitBuilderProvider.get())), names),
                () -> {
                    navigator.back();
                    return Unit.INSTANCE;
                }, () -> {
                    navigator.dismiss();
                    return Unit.INSTANCE;
                }, app.createAnalyticsTracker(), names);
    }

    /** The manage-favourites flow's list: the passenger's favourites from the backend, each row going on through the favourite navigator. */
    @Override
    public final void inject(
            com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createFavouritesListViewModel));
    }

    public final com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel createFavouritesListViewModel() {
        AppComponent app = singletonComponent;
        app.favourite.FavouriteRepositoryImpl favourites = new app.favourite.FavouriteRepositoryImpl(
                new ApiClient<>(app.favourite.ReactionState.class, app.authenticatedRetrofitBuilderProvider.get()));
        return new com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel(
                app.application(), new androidx.lifecycle.SavedStateHandle(), favourites,
                new app.favourite.select.FavouriteEditViewImpl(app.contextProvider.get()), app.createAnalyticsTracker(),
                new app.domain.deletefavourite.DeleteFavouriteUseCaseImpl(favourites));
    }
}
