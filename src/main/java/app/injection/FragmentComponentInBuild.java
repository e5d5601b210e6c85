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
        app.paymentmethodlist.PaymentMethodListInjector, app.coupon.CouponListInjector {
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
        PaymentDependencies dependencies = createPaymentDependencies();
        return new ReasonViewModelFactory(app.application(), new AddCardDismiss(fragment),
                new ChatChannelHolder(createPaymentRepository(createPaymentFlow(dependencies), dependencies)),
                app.createAnalyticsTracker());
    }

    /** The card processor's dependencies, as PaymentModule provides them. */
    public final PaymentDependencies createPaymentDependencies() {
        AppComponent app = singletonComponent;
        return new PaymentDependencies(app.contextProvider.get(), new StripeConfig(),
                new StripeLoggingHelper(new FetchUserProfileUseCaseImpl(new UserProfileRepositoryImpl(
                        app.createUserNetworkDataSource(), new UserCacheDataSource(), new CurrentDateFactory()))));
    }

    public final PaymentFlow createPaymentFlow(PaymentDependencies dependencies) {
        return new PaymentFlow(singletonComponent.configurationRepositoryProvider.get(),
                new GooglePayDataSource(singletonComponent.contextProvider.get(), false), dependencies);
    }

    /** The payment methods' repository on the backend, as PaymentModule provides it. */
    public final PaymentRepository createPaymentRepository(PaymentFlow flow, PaymentDependencies dependencies) {
        Retrofit.Builder retrofit = singletonComponent.authenticatedRetrofitBuilderProvider.get();
        return new PaymentRepository(singletonComponent.configurationRepositoryProvider.get(),
                new PaymentNetworkDataSource(new ApiClient<>(PaymentMethodApi.class, retrofit),
                        new ApiClient<>(PaymentMethodV2Api.class, retrofit)), flow, dependencies);
    }

    /**
     * The payment methods' list screen (the manage-payment-methods flow's first screen): its view
     * model as the payment selector's provider makes its sibling, on the user's saved choice: a
     * chosen method becomes the default, the add row opens the add-card flow, and a card's actions
     * and leaving go to the flow's navigator. The Tormenix card reader (a payment provider, not
     * rebuilt) reads no card.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void injectPaymentMethodList(app.paymentmethodlist.PaymentMethodListBookingFragment<?> fragment) {
        AppComponent graph = singletonComponent;
        ConfigurationRepository configuration = graph.configurationRepositoryProvider.get();
        PaymentDependencies dependencies = createPaymentDependencies();
        PaymentFlow flow = createPaymentFlow(dependencies);
        PaymentRepository payments = createPaymentRepository(flow, dependencies);
        app.payment.SelectedPaymentMethodStore store = new app.payment.SelectedPaymentMethodStore(graph.appPreferencesProvider.get());
        app.payment2.PaymentMethodSelector selector = new app.payment2.PaymentMethodSelector(graph.appPreferencesProvider.get());
        payment.FetchPaymentMethodsUseCaseImpl fetch = new payment.FetchPaymentMethodsUseCaseImpl(payments,
                new paymentmethod.fallback.FetchCurrentPaymentMethodWithFallbackUseCase(configuration, store,
                        new paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase(
                                new paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase(store,
                                        new app.work.CashSupportChecker(flow), payments), configuration)), configuration);
        app.domain.deletepayment.DeletePaymentMethodUseCaseImpl delete = new app.domain.deletepayment.DeletePaymentMethodUseCaseImpl(
                payments, store, selector, new app.creditcard.SelectDefaultCreditCardIfNecessaryUseCaseImpl(payments, store, selector));
        payment.PaymentReader noCardReader = (cardNumber, continuation) ->
                new app.result.Outcome.Error(new error.AppError("No Tormenix card reader", null, null, null, null, null, null));
        app.navigation.PaymentMethodViewImpl navigator = AppComponent.createPaymentMethodsNavigator(graph);
        app.navigation2.FlowNavigator flows = graph.createFlowNavigator();
        fragment.setBinding((ViewModelFactory) new ViewModelFactory<>(() -> new app.paymentmethodlist.PaymentMethodListBookingViewModel(
                graph.application(), graph.createAnalyticsTracker(), new payment.FetchPaymentMethodsWithoutCashUseCase(fetch, configuration),
                new app.booking.paymentmethod.PaymentMethodSaver(selector, configuration), delete,
                () -> {
                    flows.startFlowActivity(app.core.ActivityScreens.INSTANCE.getAddCardFlow(), null);
                    return Unit.INSTANCE;
                },
                () -> {
                    navigator.finish();
                    return Unit.INSTANCE;
                },
                method -> {
                    if (method instanceof com.belronex.core.domain.model.payment.paymentMethods.DomainCard) {
                        navigator.showSelectedCard((com.belronex.core.domain.model.payment.paymentMethods.DomainCard) method);
                    }
                    return Unit.INSTANCE;
                },
                configuration, null, new app.tormenix.TormenixPaymentReader(noCardReader))));
        if (fragment instanceof com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment) {
            com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragmentKt.injectDependency(
                    (com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment) fragment,
                    new ViewModelFactory<>(() -> new app.payment.presentation.CreditCardActionsViewModel(graph.application(),
                            () -> Unit.INSTANCE, delete, graph.createAnalyticsTracker())));
        }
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

    /**
     * The promo codes flow's screen: the passenger's coupons on the backend, the code typed in its
     * add cell added to them; closing it leaves the flow.
     */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment fragment) {
        AppComponent graph = singletonComponent;
        Retrofit.Builder retrofit = graph.authenticatedRetrofitBuilderProvider.get();
        fragment.setBinding(new ViewModelFactory<>(() -> new com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListViewModel(
                graph.application(), new app.coupon.network.CouponNetworkDataSource(new ApiClient<>(app.coupon.network.CouponApi.class, retrofit)),
                new app.favourites.LongDateFormatter(), new app.favourites.SuffixFormatter(graph.application()),
                new app.favourites.CurrencyTextFormatter(), graph.configurationRepositoryProvider.get(), graph.createAnalyticsTracker(),
                () -> {
                    fragment.requireActivity().finish();
                    return Unit.INSTANCE;
                })));
    }

}
