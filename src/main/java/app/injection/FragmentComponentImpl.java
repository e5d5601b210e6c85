package app.injection;

import app.di.modules.DeliveryAddressModule;
import app.di.modules.CodeValidationProviders;
import app.di.modules.BookingConfirmProviders;
import app.address.di.AppScope;
import app.di.modules.OfferScreenModule;
import app.di.modules.HistoryDetailsModule;
import app.di.modules.HistoryModule;
import app.di.modules.PrebookingHistoryModule;
import app.di.modules.ReceiptModule;
import app.di.modules.HistoryEditModule;
import app.di.modules.ChipState;
import app.booking.callbacks.CancellationViewModelModule;
import app.di.modules.CancellationFactory;
import app.di.modules.TimeFactory;
import app.di.module.DependencyModule;
import app.di.modules.AnalyticsModule;
import app.di.modules.CancellationReasonsModule;
import app.di.modules.FleetModule;
import app.di.modules.HistoryCancellationModule;
import app.di.modules.FleetStateFactory;
import app.di.modules.FlowUtils;
import app.di.modules.MessageItemCall;
import app.di.modules.MiscStoreModule;
import app.di.modules.ReactionState;
import app.di.modules.VehicleFactory;
import app.di.modules.FavouriteEditModule;
import app.di.modules.CaltaRixModule;
import app.di.modules.DestinationAddressModule;
import app.booking.callbacks.UtilityHolder;
import app.di.modules.DriverCancellationFactory;
import app.booking.callbacks.AccountViewModelModule;
import activitytracking.ActivityContextHolder;
import retrofit2.Retrofit;
import app.configuration.ConfigurationRepository;
import app.core.ApiClient;
import payment3.PaymentFlow;
import android.app.Application;
import app.booking.cancellationreasons.CancellationReasonListViewModel;
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment;
import app.booking.callbacks.ItemLookupHandler;
import app.booking.callbacks.StatusRefreshHandler;
import app.booking.callbacks.StringLookupHandler;
import app.home.HomeViewModel;
import app.navigation.ShownSheetsKt;
import app.navigation2.HomeScreen;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment;
import app.cancellation.CancellationApi;
import app.di.modules.ReservedFareCache;
import app.di.modules.RideSupportFactory;
import app.presentation.injection.ZalvoBexCancellationReasonListViewModel;
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCancellationReasonListBottomSheetFragment;
import net.zalvilix.PendingRequests;

import app.chat.state.ChatChannelHolder;
import com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import viewmodelfactory.AddCardFlowInjector;
import viewmodelfactory.ReasonViewModelFactory;

import androidx.fragment.app.Fragment;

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
import app.usersettings.UserSettingsRepositoryImpl;
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import navigation.NavigationParams;
import validation.RangeValidator;
import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment;


import app.di.modules.NetworkClientFactory;
import app.pairing.PairingCodeValidator;
import app.rating.RatingPromptStore;
import app.deliveryorder.DeliveryOrderScreenGraphKt;
import app.ratings.data.RatingsApi;
import app.ratings.data.RatingsNetworkDataSource;
import history.details.FetchHistoryDetailsUseCaseImpl;
import rating.BookingRatingInjector;
import rating.BookingViewModel;

/**
 * The fragment component, the counterpart of ActivityComponentImpl: the activity component's ComponentBundle builds one
 * for each fragment that asks (ComponentManager, through serviceComponentBuilder), and it injects each
 * fragment in a method of its own. Its view models come from
 * the activity component's cases and factory.
 */
public final class FragmentComponentImpl implements Mk.a_2.b_2, SetDefaultTipMenuInjector, app.customfields.FragmentInjector,
        SetCustomTipMenuInjector, AddCardFlowInjector, BookingRatingInjector,
        app.presentation.injection.CancellationReasonListInjector, app.home.ElnoViaCallInjector,
        app.favourites.inject.AddFavouriteAddressInjector, app.favourites.ui.FavouritesListInjector,
        app.paymentmethodlist.PaymentMethodListInjector, driverreasons.DriverDetailsCancellationReasonListInjector,
        app.favourites.inject.ManageFavouritesAddressInjector, app.favourites.inject.ManageFavouritesConfirmInjector,
        app.profile.UserProfileInjector, edit.names.EditNamesInjector, app.coupon.CouponListInjector,
        app.payment.presentation.CreditCardActionsInjector, app.booking.ui2.OfferCreditCardActionsInjector, app.booking.ui2.PairingCreditCardActionsInjector, app.booking.offer.OfferFragmentInjector,
        app.favourites.inject.AddFavouriteConfirmInjector, app.favourites.edit.AlreVelInjector,
        presentation.email.EmailFragmentInjector, webview.WebInjector, app.ui.onboarding.OnboardingNameInjector, app.promocodes.OfferCouponListInjector, zalvobex.ZalvoBexInjector, app.communication.language.LanguageFragmentInjector, app.addresssearch.OfferAddressBinder, app.favourites.edit2.AlreVelAddressInjector, app.favourites.inject.FavouriteActionsInjector,
        app.booking.datetimeselect.OfferDateInjector, app.addresssearch.NoCoverageErrorBinder,
        app.hilt.injection.BookingPaymentFragmentInjector, driverdetails.DriverDetailsInjector, app.history.HistoryPrebookingDetailsInjector, app.history.HistoryEditInjector, app.history.cancellation.ListBottomSheetInjector, app.history.cancellation.CustomBottomSheetInjector, app.drivernotfound.DriverNotFoundInjector, app.booking.tip.TipBottomSheetInjector, booking2.HistoryListFragmentInjector, app.history.HistoryEditDateInjector, app.ralvivio.RalviVioInjector, app.paymentauth.PaymentAuthorizationInjector, app.pairing.confirm.PairingConfirmInjector, rating.BookingPlayStoreRatingInjector, rating.ElnoViaRatingInjector, app.hilt.injection.DeliveryPaymentFragmentInjector, app.notes.NotesDialogInjector, app.deliveryorder.DeliveryOrderFragmentInjector, app.deliveryorder.DeliveryDateBottomSheetInjector,
        app.booking.historydetails.HistoryDetailsInjector, app.presentation.injection.CustomCancellationReasonInjector, app.addresssearch.PickupAddressBinder, app.addresssearch.DestinationAddressBinder,
        app.payment.delivery.DeliveryPaymentMethodListInjector, offer.OfferVehicleListInjector,
        app.addresssearch.PrebookingPickupBinder, app.addresssearch.PrebookingDestinationBinder, app.addresssearch.ViaAddressBinder,
        app.pairing.infoselection.PairingInfoSelectionInjector,
        driverreasons.DriverDetailsCustomCancellationReasonInjector, app.booking.compose.EditAsapBookingInjector, app.onboarding2.OnboardingFragmentInjector,
        app.history.HistoryEditVehicleListInjector, app.onboarding.OnboardingPermissionsInjector,
        app.presentation.tip.DalleLorTripFragmentInjector,
        app.lorbetec.hilt.OnboardingPaymentMethodInjector,
        app.prebooking.EditPrebookingConfirmationInjector, app.presentation.hilt.PaymentMethodListFragmentInjector,
        app.prebooking.EditPrebookingDateInjector,
        app.elnovia.pending.FragmentInjector,
        app.prebooking.EditPrebookingVehicleListInjector,
        app.addresssearch.PrebookingConfirmationPickupBinder,
        app.addresssearch.PrebookingConfirmationDestinationBinder, app.addresssearch.SearchPrebookingViaAddressInjector,
        app.hilt.cancellation.CancellationReasonListInjector, app.hilt.cancellation.CustomCancellationReasonInjector,
        app.screens.caltarix.CaltaRixInjector, app.history.HistoryEditCaltaRixInjector,
        app.prebooking.EditPrebookingCaltaRixInjector, app.booking.ui2.DeliveryCreditCardActionsInjector,
        app.prebooking.PrebookingPaymentAuthorizationInjector {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ComponentBundle components, Fragment fragment) {
        this.singletonComponent = components.singletonImpl;
        this.activityComponent = components.viewModelImpl;
        this.fragment = fragment;
    }

    @Override
    public final Mk.a_2.c_2 getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * The offer screen, on the booking screen: its view model as the booking flow's module makes it,
     * and the booking screen's view model shared with its activity.
     */
    @Override
    public final void injectInto(com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> app.booking.offer.OfferScreenGraphKt.createOfferViewModel(singletonComponent, fragment)));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /** A prebooking's payment authorization, over the booking sheet, its view model the activity's (PrebookingPaymentAuthorizationViewModel). */
    @Override
    public final void injectPaymentAuthorization(com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(activityComponent.accountProvider));
    }

    /** The booking's payment authorization dialog, over the offer screen on the booking screen. */
    @Override
    public final void injectBookingPayment(com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> com.belronex.passengerapp.presentation.screens.paymentauthorization.PaymentAuthorizationScreenGraphKt
                .createBookingPaymentAuthorizationViewModel(singletonComponent, fragment)));
        fragment.setBookingViewModelProvider(activityComponent.bookingViewModelFactory());
    }

    /** The pairing's payment authorization dialog, with the pairing coordinator's moves. */
    @Override
    public final void injectPairingPayment(com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> com.belronex.passengerapp.presentation.screens.paymentauthorization.PaymentAuthorizationScreenGraphKt
                .createPairingPaymentAuthorizationViewModel(singletonComponent)));
    }

    /** The delivery's payment authorization dialog, with the place-delivery coordinator's moves. */
    @Override
    public final void injectDeliveryPayment(com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> com.belronex.passengerapp.presentation.screens.paymentauthorization.PaymentAuthorizationScreenGraphKt
                .createDeliveryPaymentAuthorizationViewModel(singletonComponent)));
    }

    /** The delivery order screen, in the booking screen's sheet, with the booking screen's view model. */
    @Override
    public final void injectDeliveryOrder(com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> app.deliveryorder.DeliveryOrderScreenGraphKt.createDeliveryOrderViewModel(singletonComponent, fragment)));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /** The offer screen's custom fields. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.booking.offer.OfferScreenGraphKt.createCustomFieldsViewModel(singletonComponent, fragment));
    }

    /** The offer screen's flight form. */
    @Override
    public final void injectFragment(com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.booking.offer.OfferScreenGraphKt.createCaltaRixViewModel(singletonComponent, fragment));
    }

    /** The offer screen's note to the driver. */
    @Override
    public final void injectNotesDialog(com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.booking.offer.OfferScreenGraphKt.createNotesViewModel(singletonComponent, fragment));
    }

    /** The offer's vehicle list. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> {
            AppComponent graph = singletonComponent;
            Application application = graph.application();
            fleet.memory.InMemoryFleetRepository fleets = graph.currentFleetsRepositoryProvider.get();
            app.booking.current2.FetchCurrentInMemoryBookingUseCase inMemory = graph.createFetchCurrentInMemoryBookingUseCase();
            // The offer screen's view model, which the activity's store already holds under the screen.
            ViewModelFactory<app.booking.offer.OfferViewModel> offer =
                    new ViewModelFactory<>(() -> app.booking.offer.OfferScreenGraphKt.createOfferViewModel(graph, fragment));
            return app.di.modules.PrebookingProviders.provideOfferSelectionViewModel(new app.booking.callbacks.BookingCallbackHost(), application,
                    graph.createAnalyticsTracker(), new app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase(fleets),
                    new app.fleet.usecase.FetchCurrentFleetsUseCaseImpl(fleets), AppComponent.createFetchCurrentOfferUseCase(graph),
                    AppComponent.createFetchCurrentBookingFareUseCase(graph),
                    new app.domain.getcoupon.GetBookingCouponUseCase(inMemory), new app.bookingdate2.GetBookingDateUseCaseImpl(inMemory),
                    new zenvavel.SaveNotPlacedZenvaVelUseCase(inMemory, graph.createCurrentBookingHolder()),
                    AppComponent.createFareDisplayFormatter(graph), new app.favourites.SuffixFormatter(application),
                    new app.favourites.CurrencyTextFormatter(), graph.createPlaceBookingCoordinator(), offer, graph.contextProvider.get(),
                    graph.configurationRepositoryProvider.get());
        }));
    }

    /** The delivery order's date and time sheet. */
    @Override
    public final void injectDeliveryDateSheet(com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.deliveryorder.DeliveryOrderScreenGraphKt.createDeliveryDateViewModel(singletonComponent, fragment));
    }

    /** The offer screen's date and time sheet. */
    @Override
    public final void injectOfferDate(com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> (app.booking.datetimeselect.PrebookingDateTimeViewModel)
                app.booking.datetimeselect.OfferDateScreenGraphKt.createOfferDateViewModel(singletonComponent, fragment));
    }

    /** The waiting-for-a-driver screen, on the booking screen, with the booking screen's view model shared with its activity. */
    @Override
    public final void injectFragment(com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> zalvobex.ZalvoBexScreenGraphKt.createZalvoBexViewModel(singletonComponent, fragment.requireActivity())));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /** The ride's driver details, on the booking screen, with the booking screen's view model shared with its activity. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> driverdetails.DriverDetailsScreenGraphKt.createDriverDetailsViewModel(singletonComponent, fragment.requireActivity())));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /** The tip after a ride, on the booking screen, with the booking screen's view model shared with its activity. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> app.presentation.tip.DalleLorTripScreenGraphKt.createBookingPaymentViewModel(singletonComponent)));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /** The pending ride, on the booking screen, with the booking screen's view model shared with its activity. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> app.elnovia.pending.PendingElnoViaScreenGraphKt.createPendingElnoViaViewModel(singletonComponent, fragment.requireActivity())));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /** The ride no driver took up, on the booking screen, with the booking screen's view model shared with its activity. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> app.drivernotfound.DriverNotFoundScreenGraphKt.createDriverNotFoundViewModel(singletonComponent)));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /** The tips flow's first screen, its view model as DriverCancellationFactory's provideCustomTipViewModel makes it. */
    @Override
    public final void injectSetDefaultTipMenu(SetDefaultTipMenuFragment setDefaultTipMenuFragment) {
        setDefaultTipMenuFragment.setBinding(new ViewModelFactory<>(() -> createSetDefaultTipMenuViewModel(setDefaultTipMenuFragment)));
    }

    public final SetDefaultTipMenuViewModel createSetDefaultTipMenuViewModel(SetDefaultTipMenuFragment fragment) {
        Application application = singletonComponent.application();
        UserSettingsRepositoryImpl settings = singletonComponent.createUserSettingsRepository();
        FetchDefaultTipUseCase savedTip = new FetchDefaultTipUseCase(settings);
        com.belronex.core.logger.DeviceInfo device = new com.belronex.core.logger.DeviceInfo();
        return DriverCancellationFactory.provideCustomTipViewModel(new AccountViewModelModule(), application, savedTip,
                app.di.modules.BookingFlowModule.provideRatingsUseCase(device, savedTip, ReceiptModule.provideReceiptFormatter(new ChipState())),
                app.di.modules.RideFlowModule.provideUserSettingsUseCase(device, new RangeValidator(application), settings),
                AnalyticsModule.provideSettingsUseCase(device, new RangeValidator(application), settings),
                MiscStoreModule.provideCurrencyTextFormatter(new FlowUtils()), new SuffixFormatter(application),
                singletonComponent.createAnalyticsTracker(), new TipNavigator(fragment),
                singletonComponent.configurationRepositoryProvider.get());
    }

    /** The tips flow's custom tip screen; leaving it goes back to the default tip menu. */
    @Override
    public final void injectSetCustomTipMenu(SetCustomTipMenuFragment setCustomTipMenuFragment) {
        setCustomTipMenuFragment.setBinding(new ViewModelFactory<>(() -> createSetCustomTipMenuViewModel(setCustomTipMenuFragment)));
    }

    public final SetCustomTipMenuViewModel createSetCustomTipMenuViewModel(SetCustomTipMenuFragment fragment) {
        Application application = singletonComponent.application();
        UserSettingsRepositoryImpl settings = singletonComponent.createUserSettingsRepository();
        PrefixNumberFormatter formatter = new PrefixNumberFormatter();
        return new SetCustomTipMenuViewModel(application, new FetchDefaultTipUseCase(settings),
                AnalyticsModule.provideSettingsUseCase(new com.belronex.core.logger.DeviceInfo(), new RangeValidator(application), settings),
                app.di.modules.RideFlowModule.provideUserSettingsUseCase(new com.belronex.core.logger.DeviceInfo(), new RangeValidator(application), settings),
                formatter, formatter,
                new RangeValidator(application), singletonComponent.createAnalyticsTracker(),
                singletonComponent.configurationRepositoryProvider.get(), () -> {
                    // A save ends off the main thread; the graph moves on it.
                    fragment.requireActivity().runOnUiThread(() -> NavHostFragment.findNavController(fragment).popBackStack());
                    return Unit.INSTANCE;
                }, singletonComponent.createFetchCurrentInMemoryBookingUseCase());
    }

    /** The add-card flow's screen, its view model as UserSettingsModule's provideAddCard makes it. */
    @Override
    public final void injectAddCardFlowFragment(AddCardFlowAddCardFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createAddCardViewModel));
    }

    public final ReasonViewModelFactory createAddCardViewModel() {
        AppComponent app = singletonComponent;
        return new ReasonViewModelFactory(app.application(),
                new AddCardDismiss(DeliveryAddressModule.provideAddCardNavigator(null, app.contextProvider.get())),
                new ChatChannelHolder(app.createPaymentRepository()),
                app.createAnalyticsTracker());
    }

    /**
     * The payment methods' list screen (the manage-payment-methods flow's first screen): its view
     * model as the payment selector's provider makes its sibling, on the user's saved choice: a
     * chosen method becomes the default, the add row opens the add-card flow, and a card's actions
     * and leaving go to the flow's navigator. The Tormenix card reader is the
     * repository on the provider's stand-in, which takes no card.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void injectPaymentMethodList(app.paymentmethodlist.PaymentMethodListBookingFragment<?> fragment) {
        AppComponent graph = singletonComponent;
        if (fragment instanceof com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment) {
            // The offer's payment selector (OfferScreenGraph); its list loads each time it shows.
            com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment selector =
                    (com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment) fragment;
            selector.setBinding((ViewModelFactory) new ViewModelFactory<>(() -> app.booking.offer.OfferScreenGraphKt
                    .createOfferPaymentMethodListViewModel(graph, createDeletePaymentMethodUseCase())));
            // Its card actions, ActivityComponentImpl's case 19 (CreditCardModule2), closing through the booking coordinator.
            app.async.TimeUtils.INSTANCE.injectViewModelFactory(selector,
                    new ViewModelFactory<app.payment.presentation.CreditCardActionsViewModel>(activityComponent.deliveryProvider));
            selector.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) selector.getViewModel().onResume();
            });
            return;
        }
        ConfigurationRepository configuration = graph.configurationRepositoryProvider.get();
        app.payment2.PaymentMethodSelector selector = new app.payment2.PaymentMethodSelector(graph.appPreferencesProvider.get());
        payment.FetchPaymentMethodsUseCaseImpl fetch = graph.createFetchPaymentMethodsUseCase(graph.createPaymentRepository(), graph.createPaymentFlow());
        app.domain.deletepayment.DeletePaymentMethodUseCaseImpl delete = createDeletePaymentMethodUseCase();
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
                configuration, null, app.paymentmethodlist.TormenixCardReaderKt.tormenixCardReaderOnProviderStandIn())));
        if (fragment instanceof com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment) {
            com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragmentKt.injectDependency(
                    (com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment) fragment,
                    new ViewModelFactory<app.payment.presentation.CreditCardActionsViewModel>(activityComponent.fareProvider));
        }
    }

    /** Deleting a payment method at the backend, and picking a default card when the chosen one goes. */
    private app.domain.deletepayment.DeletePaymentMethodUseCaseImpl createDeletePaymentMethodUseCase() {
        return AppComponent.createScreenNavigator(singletonComponent);
    }

    /**
     * The card actions sheet: its view model (ActivityComponentImpl's case 20, closing through the payment methods host's
     * navigator) lives in the activity's store, so the list that opened it sees its events.
     */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment fragment) {
        fragment.setBinding(new ViewModelFactory<app.payment.presentation.CreditCardActionsViewModel>(activityComponent.fareProvider));
    }

    /**
     * The offer's card actions sheet (opened by the payment selector's card, CardDetailNavigationTask):
     * its view model as CreditCardModule2 makes the card actions', closing through the booking
     * coordinator's onDismiss, with the Tormenix flavour's analytics the sheet takes.
     */
    @Override
    public final void injectOfferCreditCardActions(com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment fragment) {
        AppComponent graph = singletonComponent;
        app.navigation6.PlaceBookingCoordinatorImpl coordinator = graph.createPlaceBookingCoordinator();
        fragment.setBinding(new ViewModelFactory<>(() -> new app.paymentmethodlist.TormenixPaymentMethodViewModel(graph.application(), () -> {
            coordinator.onDismiss();
            return Unit.INSTANCE;
        }, createDeletePaymentMethodUseCase(), graph.createAnalyticsTracker())));
    }

    /**
     * The delivery order's card actions sheet, as ActivityComponentImpl's case 22 makes it (EtaViewModelProviders):
     * PaymentSheetHost, its close the delivery coordinator's refresh.
     */
    @Override
    public final void injectDeliveryCreditCardActions(com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(activityComponent.etaProvider));
    }

    /**
     * The pairing's card actions sheet (opened by the pairing payment list's card, the navigator's
     * selectCard): its view model as ActivityComponentImpl's case 23 makes it (AccountModule), closing
     * through the pairing coordinator's dismiss.
     */
    @Override
    public final void injectPairingCreditCardActions(com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(activityComponent.consumerProvider));
    }

    /**
     * The add-card screen's dismissal, as a reference the card details view model keeps: the add-card
     * navigator's onAddCardDismiss (AddCardModule's AddCardDismissReference), which leaves the flow.
     */
    @SuppressWarnings("rawtypes")
    static final class AddCardDismiss extends FunctionReferenceImpl implements Function0 {
        AddCardDismiss(app.fin.AddCardNavigatorImpl navigator) {
            super(0, navigator, app.fin.AddCardNavigatorImpl.class, "onAddCardDismiss", "onAddCardDismiss()V", 0);
        }

        @Override
        public Object invoke() {
            ((app.fin.AddCardNavigatorImpl) getBoundReceiver()).onAddCardDismiss();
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
     * skips. Its references to the booking screen's coordinator (rating dismissed, store prompt) act
     * on the sheet, and a submitted rating refreshes the pickup sheet.
     */
    public final BookingViewModel createBookingRatingViewModel() {
        AppComponent app = singletonComponent;
        RatingsNetworkDataSource ratings = createRatingsNetworkDataSource();
        return new BookingViewModel(app.application(), CancellationReasonsModule.provideCreateBookingRatingUseCase(new MessageItemCall(), ratings, app.ratedBookingIds),
                new PairingCodeValidator(), createRatingPromptStore(),
                AppComponent.createRequestCylaNiaUseCase(app), HistoryCancellationModule.provideFetchRatingFeedbacksUseCase(new MessageItemCall(), ratings),
                closeRatingSheet(), refreshPickupSheet(), openStoreRatingPrompt(),
                new FetchHistoryDetailsUseCaseImpl(app.createHistoryNetworkDataSource()), app.createAnalyticsTracker());
    }

    /** The rating sheets' dismissed move (the coordinator's onRatingDismissed): the sheet closes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private kotlin.jvm.functions.Function1 closeRatingSheet() {
        return (kotlin.jvm.functions.Function1) com.belronex.passengerapp.presentation.screens.rating.RatingSheetMoves
                .close((androidx.fragment.app.DialogFragment) fragment);
    }

    /**
     * The booking rating sheet's submitted move (the pickup sheet's refresh): the pickup view model in the activity's store,
     * as the pickup sheet shares it, loads again, so a rated ride's banner goes.
     */
    private kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Unit>, Object> refreshPickupSheet() {
        app.pickup.PickupViewModel pickup = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity().getViewModelStore(),
                new ViewModelFactory<app.pickup.PickupViewModel>(activityComponent.pickupProvider)).get(app.pickup.PickupViewModel.class);
        return continuation -> {
            pickup.onResume();
            return Unit.INSTANCE;
        };
    }

    /** The rating sheets' store move (the coordinator's goToStoreRatingPrompt): the store-rating prompt opens. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private kotlin.jvm.functions.Function1 openStoreRatingPrompt() {
        return (kotlin.jvm.functions.Function1) com.belronex.passengerapp.presentation.screens.rating.RatingSheetMoves
                .openStoreRatingPrompt((androidx.fragment.app.DialogFragment) fragment);
    }

    /** The ratings API on the signed-in Retrofit client (DatePickerModule's), shared by the rating sheets' view models. */
    private RatingsNetworkDataSource createRatingsNetworkDataSource() {
        Retrofit.Builder retrofitBuilder = singletonComponent.authenticatedRetrofitBuilderProvider.get();
        return app.di.modules.DatePickerModule.provideRatingsNetworkDataSource(new MessageItemCall(),
                NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", RatingsApi.class, retrofitBuilder));
    }

    /** The store-rating prompt's record, as CaltaRixModule's provideAppInfoUseCase builds it. */
    private RatingPromptStore createRatingPromptStore() {
        return CaltaRixModule.provideAppInfoUseCase(new MessageItemCall(), singletonComponent.appPreferencesProvider.get(),
                singletonComponent.appSettingsProvider.get());
    }

    @Override
    public final void injectPlayStoreRating(com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment fragment) {
        fragment.binding = new ViewModelFactory<>(this::createPlayStoreRatingViewModel);
    }

    /**
     * The store-rating prompt's view model as DestinationAddressModule's provideGoToStore makes it:
     * accepting goes to the store through the ride-tracking coordinator (HomeScreen.syncData, the
     * graph's goToStore).
     */
    public final rating.AppRatingPromptViewModel createPlayStoreRatingViewModel() {
        AppComponent app = singletonComponent;
        app.navigation6.ElnoViaCoordinatorImpl elnoVia = app.createElnoViaCoordinator();
        return DestinationAddressModule.provideGoToStore(new UtilityHolder(), app.application(),
                createRatingPromptStore(), app.createAnalyticsTracker(), elnoVia);
    }

    @Override
    public final void injectElnoVia(com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment fragment) {
        fragment.binding = new ViewModelFactory<>(this::createElnoViaRatingViewModel);
    }

    /**
     * The rating of the ride being tracked: the app's current booking, read again at the backend,
     * with the booking rating sheet's parts and its dismiss and store moves.
     */
    public final rating.ElnoViaRatingViewModel createElnoViaRatingViewModel() {
        AppComponent app = singletonComponent;
        RatingsNetworkDataSource ratings = createRatingsNetworkDataSource();
        return new rating.ElnoViaRatingViewModel(app.application(), CancellationReasonsModule.provideCreateBookingRatingUseCase(new MessageItemCall(), ratings, app.ratedBookingIds),
                new PairingCodeValidator(), createRatingPromptStore(),
                AppComponent.createRequestCylaNiaUseCase(app), HistoryCancellationModule.provideFetchRatingFeedbacksUseCase(new MessageItemCall(), ratings),
                closeRatingSheet(), continuation -> Unit.INSTANCE, openStoreRatingPrompt(),
                new app.currentbooking.CurrentBookingLookup(app.createBookingRepository(), app.currentBookingRepositoryProvider.get()),
                app.createAnalyticsTracker());
    }

    /** The cancellation reasons of a ride whose driver is being assigned, as CancellationFactory's provideCustomCancellation makes them. */
    @Override
    public final void inject(ZalvoBexCancellationReasonListBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(this::createZalvoBexCancellationReasonListViewModel);
    }

    /** Closing the sheet ends the ride's tracking step on the coordinator; "other" goes to its custom reason. */
    public final ZalvoBexCancellationReasonListViewModel createZalvoBexCancellationReasonListViewModel() {
        AppComponent app = singletonComponent;
        app.navigation6.ElnoViaCoordinatorImpl coordinator = app.createElnoViaCoordinator();
        return CancellationFactory.provideCustomCancellation(new CancellationViewModelModule(),
                app.application(), coordinator, RideSupportFactory.provideRideSupportConfig(new ReservedFareCache()),
                app.createAnalyticsTracker(), createPendingRequests());
    }

    /** The custom reason of a ride whose driver is being assigned, as TimeFactory's provideTimeViewModel makes it: sending it ends the ride's tracking step. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCustomCancellationReasonBottomSheetFragment fragment) {
        AppComponent app = singletonComponent;
        app.navigation6.ElnoViaCoordinatorImpl coordinator = app.createElnoViaCoordinator();
        fragment.binding = new ViewModelFactory<>(() -> TimeFactory.provideTimeViewModel(
                new CancellationViewModelModule(), app.application(), coordinator, coordinator,
                app.createAnalyticsTracker(), createPendingRequests()));
    }

    /** The cancellation reasons sent for the app's rides, on the authenticated client, as RideFlowModule and AccountModule make them. */
    private PendingRequests createPendingRequests() {
        Retrofit.Builder retrofitBuilder = singletonComponent.authenticatedRetrofitBuilderProvider.get();
        app.di.modules.ProvisionModule module = new app.di.modules.ProvisionModule();
        return app.di.modules.RideFlowModule.provideSessionUseCase(module, app.di.modules.AccountModule.provideNetworkApi(module,
                NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", CancellationApi.class, retrofitBuilder)));
    }

    /**
     * The cancellation reasons of a ride under way, from its driver details. Closing the sheet ends
     * the ride's tracking step as the assigning-driver sheet's does; "other" opens the custom reason.
     */
    @Override
    public final void inject(DriverDetailsCancellationReasonListBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(this::createDriverDetailsCancellationReasonListViewModel);
    }

    public final CancellationReasonListViewModel createDriverDetailsCancellationReasonListViewModel() {
        AppComponent app = singletonComponent;
        app.navigation6.ElnoViaCoordinatorImpl coordinator = app.createElnoViaCoordinator();
        return new CancellationReasonListViewModel(app.application(), coordinator::loadBanners,
                RideSupportFactory.provideRideSupportConfig(new ReservedFareCache()), this::openDriverDetailsCustomCancellationReason,
                app.createFetchCurrentInMemoryBookingUseCase(), app.createAnalyticsTracker(), createPendingRequests());
    }

    /** The ride's tip sheet, its view model as DependencyModule's provideBookingViewModel makes it: closing it is the coordinator's. */
    @Override
    public final void injectTipBottomSheet(com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(this::createSetTipBookingViewModel);
    }

    public final app.booking.tip.SetTipBookingViewModel createSetTipBookingViewModel() {
        AppComponent app = singletonComponent;
        Application application = app.application();
        app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl inMemory = app.createFetchCurrentInMemoryBookingUseCase();
        app.booking4.BookingRepository repository = app.createBookingRepository();
        PrefixNumberFormatter formatter = new PrefixNumberFormatter();
        ChipState module = new ChipState();
        return DependencyModule.provideBookingViewModel(new app.booking.callbacks.ViewModelModule(), application,
                HistoryModule.provideHistoryUseCase(module, inMemory),
                DestinationAddressModule.provideFareSummary(module, new RangeValidator(application), repository, inMemory),
                HistoryEditModule.provideBookingSummary(module, new RangeValidator(application), repository, inMemory),
                formatter, formatter, new RangeValidator(application), app.createAnalyticsTracker(), app.createElnoViaCoordinator(),
                app.configurationRepositoryProvider.get(), inMemory);
    }

    /** The ride's call sheet, its view model as CallModule's provideCallViewModel makes it, on the ride-tracking coordinator. */
    @Override
    public final void injectElnoViaCall(ElnoViaCallBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(this::createElnoViaCallViewModel);
    }

    public final HomeViewModel createElnoViaCallViewModel() {
        AppComponent app = singletonComponent;
        app.navigation6.ElnoViaCoordinatorImpl coordinator = app.createElnoViaCoordinator();
        return new HomeViewModel(app.application(), app.createFetchCurrentInMemoryBookingUseCase(), app.createAnalyticsTracker(),
                new ItemLookupHandler(1, coordinator, HomeScreen.class, "callSupport",
                        "callSupport(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                new StringLookupHandler(1, coordinator, HomeScreen.class, "callDriver",
                        "callDriver(Ljava/lang/String;)Lcom/belronex/core/result/EmptyResult;", 0),
                new StatusRefreshHandler(0, coordinator, HomeScreen.class, "onCallDismissed", "onCallDismissed()V", 0),
                app.configurationRepositoryProvider.get());
    }

    /**
     * The offer's address search, on the booking screen: the address search view model on the
     * backend's suggestions and the booking in memory; a completed route, or leaving, closes it.
     * Its favourite actions are the manage-favourites flow's, on the favourites repository.
     */
    @Override
    public final void bindOfferAddress(com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment fragment) {
        bindOfferAddressSearch(fragment, app.addresssearch.PrebookingPickupSearchViewModel::new);
    }

    /** The offer's no-coverage error, on the booking screen: the address search again, as the offer's. */
    @Override
    public final void bindNoCoverageError(com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment fragment) {
        bindOfferAddressSearch(fragment, app.addresssearch.PrebookingDropoffSearchViewModel::new);
    }

    /** How an offer address search's view model is made from the address search's parts and its moves. */
    interface OfferAddressSearchFactory<T> {
        T create(Application application, helper.addressautocomplete.DefaultAddressAutoCompleteHelper helper,
                app.locale.api.LocaleAwareApi localeAwareApi, app.booking.current2.FetchCurrentInMemoryBookingUseCase inMemory,
                app.booking.current.CurrentBookingHolder holder, domain.usecase.analytics.Analytics analytics,
                app.configuration.ConfigurationRepository configuration, kotlin.jvm.functions.Function0<Unit> onDismiss,
                kotlin.jvm.functions.Function1 onFavouriteAction, kotlin.jvm.functions.Function1 onSuccess,
                kotlin.jvm.functions.Function1 onConfirm);
    }

    @SuppressWarnings("unchecked")
    private <T extends app.address.search.DestinationViewModel> void bindOfferAddressSearch(
            app.address.search.BaseAddressFragment<T> fragment, OfferAddressSearchFactory<T> factory) {
        AppComponent app = singletonComponent;
        kotlin.jvm.functions.Function0<Unit> close = () -> {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
            }
            return Unit.INSTANCE;
        };
        fragment.setBinding(new ViewModelFactory<>(() -> createAddressSearch(fragment, factory, () -> {
                    // A completed route goes on to the offer screen (the coordinator's goToOfferScreenFromAddress).
                    close.invoke();
                    app.createPlaceBookingCoordinator().onBackPressed();
                    return Unit.INSTANCE;
                },
                continuation -> kotlinx.coroutines.BuildersKt.withContext(
                        kotlinx.coroutines.Dispatchers.getMain(), (scope, c) -> close.invoke(), (kotlin.coroutines.Continuation) continuation))));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
        fragment.favouriteActionsViewModel = createFavouriteActionsViewModel(fragment);
    }

    /**
     * An address search on the booking screen: the backend's suggestions, the saved favourites and the recent ones, the
     * booking in memory; creating a favourite goes to the coordinator's goToCreateFavourite and a favourite's action to its
     * goToFavouriteActions, as OfferNavigationFactory binds them.
     */
    @SuppressWarnings("unchecked")
    private <T extends app.address.search.DestinationViewModel> T createAddressSearch(Fragment fragment, OfferAddressSearchFactory<T> factory,
            kotlin.jvm.functions.Function0<Unit> onCompleted, kotlin.jvm.functions.Function1 onConfirm) {
        AppComponent app = singletonComponent;
        address.network.AddressNetworkDataSource addresses = app.createAddressNetworkDataSource();
        return factory.create(app.application(),
                createAddressSearchHelper(fragment, addresses, new queue.IntMinHeap(app.createFavouriteRepository())),
                new app.locale.api.LocaleAwareApi(addresses), app.createFetchCurrentInMemoryBookingUseCase(), app.createCurrentBookingHolder(),
                app.createAnalyticsTracker(), app.configurationRepositoryProvider.get(), onCompleted, onConfirm,
                new app.booking.callbacks.PaymentMethodCheckAdapter(1, app.createPlaceBookingCoordinator(), app.navigation2.BookingScreen.class,
                        "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0),
                new app.bindings.FavouriteForwarder(1, app.createPlaceBookingCoordinator(), app.navigation2.BookingScreen.class,
                        "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0));
    }

    /**
     * The favourite actions of a booking screen's address search, shared in the activity's store with the actions sheet
     * that the coordinator's goToFavouriteActions opens over the screen: closing dismisses the sheet, editing opens the
     * manage-favourites flow on the favourite (as the history's goToAlreVel does), deleting asks to confirm first.
     */
    private app.favourites.di.FavouriteActionsViewModel createFavouriteActionsViewModel(Fragment search) {
        AppComponent app = singletonComponent;
        return new androidx.lifecycle.ViewModelProvider(search.requireActivity().getViewModelStore(), new ViewModelFactory<>(() ->
                new app.favourites.di.FavouriteActionsViewModel(app.application(), () -> {
                    ShownSheetsKt.dismissShownSheets(app.contextProvider.get(),
                            com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment.class);
                    return Unit.INSTANCE;
                }, params -> {
                    new app.navigation3.SecondaryNavigationLauncher(app.createFlowNavigator()).open(params);
                    return Unit.INSTANCE;
                }, new app.domain.deletefavourite.DeleteFavouriteUseCaseImpl(app.createFavouriteRepository()),
                app.createAnalyticsTracker()))).get(app.favourites.di.FavouriteActionsViewModel.class);
    }

    /**
     * The booking screen's pickup sheet (no generated base: PickupSheetInjection calls this as it attaches): its view model
     * on the activity's pickup view model, shared in the activity's store as PickupAddressFragmentFactory shares it, and a
     * route search made as the offer's address search is; a completed route goes on to the offer screen.
     */
    public final void injectPickupAddress(
            com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment fragment) {
        AppComponent app = singletonComponent;
        fragment.setBinding(new ViewModelFactory<>(() -> new com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel(
                app.application(),
                new androidx.lifecycle.ViewModelProvider(fragment.requireActivity().getViewModelStore(),
                        new ViewModelFactory<app.pickup.PickupViewModel>(activityComponent.pickupProvider)).get(app.pickup.PickupViewModel.class),
                createAddressSearch(fragment, app.address.search.DestinationViewModel::new, () -> {
                    app.createPlaceBookingCoordinator().onBackPressed();
                    return Unit.INSTANCE;
                }, continuation -> Unit.INSTANCE))));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
        fragment.favouriteActionsViewModel = createFavouriteActionsViewModel(fragment);
    }

    /** The delivery order's pickup search, over the order on the booking screen; its favourite actions as the offer's search has them. */
    @Override
    public final void bindDeliveryPickupAddress(com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment fragment) {
        fragment.setBinding(deliverySearchBinding(fragment, DeliveryOrderScreenGraphKt::createDeliveryPickupSearchViewModel));
        fragment.favouriteActionsViewModel = createFavouriteActionsViewModel(fragment);
    }

    /** The delivery order's destination search, made as its pickup search is. */
    @Override
    public final void bindDeliveryDestinationAddress(com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment fragment) {
        fragment.setBinding(deliverySearchBinding(fragment, DeliveryOrderScreenGraphKt::createDeliveryDestinationSearchViewModel));
        fragment.favouriteActionsViewModel = createFavouriteActionsViewModel(fragment);
    }

    /**
     * A delivery address search's view model, made by [make] on the backend's address suggestions with the saved
     * favourites listed (the graph's one address search helper, DestinationProviders.provideAddressSearchStore, lists them).
     */
    private <T extends androidx.lifecycle.ViewModel> ViewModelFactory<T> deliverySearchBinding(Fragment search, DeliverySearchFactory<T> make) {
        AppComponent app = singletonComponent;
        address.network.AddressNetworkDataSource addresses = app.createAddressNetworkDataSource();
        return new ViewModelFactory<>(() -> make.create(app, search, createAddressSearchHelper(search, addresses,
                new queue.IntMinHeap(app.createFavouriteRepository())),
                new app.locale.api.LocaleAwareApi(addresses)));
    }

    /** How a delivery address search's view model is made from the address search's parts. */
    interface DeliverySearchFactory<T> {
        T create(AppComponent app, Fragment search, helper.addressautocomplete.DefaultAddressAutoCompleteHelper helper,
                app.locale.api.LocaleAwareApi details);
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
                createAddressSearchHelper(fragment, addresses, null), new app.locale.api.LocaleAwareApi(addresses), () -> {
                    navigator.back();
                    return Unit.INSTANCE;
                }, app.createAnalyticsTracker(), select);
    }

    /** The address search's suggestions: the backend's places near the device, the saved favourites (where given), and the recent ones. */
    private helper.addressautocomplete.DefaultAddressAutoCompleteHelper createAddressSearchHelper(Fragment fragment,
            address.network.AddressNetworkDataSource addresses, queue.IntMinHeap favourites) {
        AppComponent app = singletonComponent;
        app.permission.PermissionRequester permissionRequester = new app.permission.PermissionRequester(fragment.requireActivity());
        location.LocationPermissionHandler locationPermissionHandler = new location.LocationPermissionHandler();
        locationPermissionHandler.permissions = permissionRequester;
        app.address2.FetchAddressSuggestionsUseCaseImpl suggestions = new app.address2.FetchAddressSuggestionsUseCaseImpl(addresses,
                new app.location2.FetchCurrentCoordinatesUseCaseImpl(app.locationRepositoryProvider.get(),
                        permissionRequester, locationPermissionHandler),
                FleetModule.provideEmptyLocationFetcher(new ReactionState()));
        app.config2.ConfigHolder recents = new app.config2.ConfigHolder(new app.recents2.RecentsNetworkDataSource(
                new ApiClient<>(app.recents2.RecentsApi.class, app.authenticatedRetrofitBuilderProvider.get())));
        // With the saved favourites, CodeValidationProviders' helper; without them, BookingConfirmProviders'.
        return favourites != null
                ? CodeValidationProviders.provideAddressSearchStoreDefault(new AppScope(), app.contextProvider.get(),
                        favourites, recents, suggestions, app.configurationRepositoryProvider.get())
                : BookingConfirmProviders.provideAddressSearchStoreLite(new AppScope(), app.contextProvider.get(),
                        recents, suggestions, app.configurationRepositoryProvider.get());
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
        return createFavouriteConfirmStep(app.favourites.inject.ManageFavouritesConfirmViewModelFactory::new);
    }

    /** How a flow's confirm-step view model is made. */
    interface FavouriteConfirmStepFactory<T> {
        T create(Application application, usecase.createfavourite.CreateFavouriteUseCaseImpl createFavourite,
                kotlin.jvm.functions.Function0<Unit> onDismiss, kotlin.jvm.functions.Function0<Unit> onComplete,
                domain.usecase.analytics.TrackAnalyticsEventUseCase analytics, app.validation.ValueValidator names);
    }

    /** A flow's confirm step: back and done both close the flow through the favourite navigator. */
    private <T> T createFavouriteConfirmStep(FavouriteConfirmStepFactory<T> factory) {
        AppComponent app = singletonComponent;
        app.favourite.select.FavouriteEditViewImpl navigator = new app.favourite.select.FavouriteEditViewImpl(app.contextProvider.get());
        app.validation.ValueValidator names = new app.validation.ValueValidator(new app.booking.NonBlankValidator());
        return factory.create(app.application(),
                new usecase.createfavourite.CreateFavouriteUseCaseImpl(app.createFavouriteRepository(), names),
                () -> {
                    navigator.back();
                    return Unit.INSTANCE;
                }, () -> {
                    navigator.dismiss();
                    return Unit.INSTANCE;
                }, app.createAnalyticsTracker(), names);
    }

    /** The add-favourite flow's confirm step, as the manage-favourites flow's. */
    @Override
    public final void injectAddFavouriteConfirm(
            com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowConfirmFavouriteFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() ->
                createFavouriteConfirmStep(app.favourites.inject.AddFavouriteConfirmViewModelFactory::new)));
    }

    /**
     * A saved favourite's edit screen, as FavouriteEditModule makes its view model: back and a
     * saved change return to the list, a deleted favourite closes the flow, the address row opens
     * the address search for the favourite's type.
     */
    @Override
    public final void injectInto(com.belronex.passengerapp.presentation.screens.favourites.alrevel.AlreVelFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createAlreVelViewModel));
    }

    public final app.favourites.edit.AlreVelViewModel createAlreVelViewModel() {
        AppComponent app = singletonComponent;
        app.favourite.select.FavouriteEditViewImpl view = new app.favourite.select.FavouriteEditViewImpl(app.contextProvider.get());
        app.favourite.FavouriteRepositoryImpl favourites = app.createFavouriteRepository();
        app.validation.ValueValidator names = new app.validation.ValueValidator(new app.booking.NonBlankValidator());
        return FavouriteEditModule.provideAlreVelViewModel(null, app.application(), view,
                new alrevel.AlreVelUseCase(favourites, names), new app.domain.deletefavourite.DeleteFavouriteUseCaseImpl(favourites),
                names, app.createAnalyticsTracker());
    }

    /**
     * The edit screen's address search, as AlreVelModule makes its view model: leaving it returns to
     * the edit screen, a picked address goes to the flow's view model (which saves it on the edited
     * favourite) and the flow returns to its list.
     */
    @Override
    public final void injectAlreVelAddress(
            com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.AlreVelAddressFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> {
            AppComponent app = singletonComponent;
            address.network.AddressNetworkDataSource addresses = app.createAddressNetworkDataSource();
            app.favourite.select.FavouriteEditViewImpl view = new app.favourite.select.FavouriteEditViewImpl(app.contextProvider.get());
            return new app.favourites.edit2.DeleteFavouriteViewModel(app.application(),
                    new app.navigation5.NavigationParamsProvider(app.createNavigationStateRepository()),
                    createAddressSearchHelper(fragment, addresses, null), new app.locale.api.LocaleAwareApi(addresses),
                    new pairing.payment.OnPreAuthErrorDismissedReference(0, view, app.favourite.select.FavouriteEditView.class,
                            "onBackFromAlreVelAddress", "onBackFromAlreVelAddress()V", 0, 3),
                    app.createAnalyticsTracker(), new app.tips.settip.ActionReference(1, view));
        }));
    }

    /**
     * A favourite's actions sheet (the history's, FavouriteTask): its view model is the activity's, as the history's searches
     * make it: ActivityComponentImpl's case 15, on the history coordinator (editing hands the favourite's params to its
     * goToAlreVel and closes the sheet; deleting asks to confirm first).
     */
    @Override
    public final void injectFavouriteActions(
            com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment fragment) {
        fragment.setBinding(new ViewModelFactory<app.favourites.di.FavouriteActionsViewModel>(activityComponent.favouritesProvider));
    }

    /** The manage-favourites flow's list: the passenger's favourites from the backend, each row going on through the favourite navigator. */
    @Override
    public final void inject(
            com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createFavouritesListViewModel));
    }

    public final com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel createFavouritesListViewModel() {
        AppComponent app = singletonComponent;
        app.favourite.FavouriteRepositoryImpl favourites = app.createFavouriteRepository();
        return new com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel(
                app.application(), new androidx.lifecycle.SavedStateHandle(), favourites,
                new app.favourite.select.FavouriteEditViewImpl(app.contextProvider.get()), app.createAnalyticsTracker(),
                new app.domain.deletefavourite.DeleteFavouriteUseCaseImpl(favourites));
    }

    /**
     * The account flow's profile screen: the user's account and profile from the backend, logging
     * out and deleting the account; its back leaves the flow, its name row opens the edit-names
     * screen, its e-mail row the e-mail screen, its language row the communication-language screen.
     */
    @Override
    public final void injectUserProfile(
            com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> createUserProfileViewModel(fragment)));
    }

    public final app.profile.UserProfileViewModel createUserProfileViewModel(Fragment fragment) {
        AppComponent app = singletonComponent;
        auth.logout.LogoutUseCaseImpl logout = app.createLogoutUseCase();
        return new app.profile.UserProfileViewModel(app.application(), AppComponent.createFetchUserAccountUseCase(app), logout,
                app.createAnalyticsTracker(), new app.user.email.IsUserEmailConfirmedUseCaseImpl(app.createFetchUserProfileUseCase()),
                new language.LanguageChecker(), new app.locale.SupportedLocales(),
                new account2.DeleteAccountUseCaseImpl(app.createUserNetworkDataSource(), logout), () -> {
                    NavHostFragment.findNavController(fragment).navigate(com.belronex.passengerapp.R.id.editNames);
                    return Unit.INSTANCE;
                }, () -> {
                    NavHostFragment.findNavController(fragment).navigate(com.belronex.passengerapp.R.id.userEmail);
                    return Unit.INSTANCE;
                }, () -> {
                    NavHostFragment.findNavController(fragment).navigate(com.belronex.passengerapp.R.id.userCommunicationLanguage);
                    return Unit.INSTANCE;
                },
                () -> {
                    fragment.requireActivity().finish();
                    return Unit.INSTANCE;
                });
    }

    /**
     * The account flow's communication-language screen, as FavouriteFactory makes its view model:
     * the supported languages, the user's own from the profile, a save of another at the backend;
     * a save and back return to the profile.
     */
    @Override
    public final void injectUserCommunicationLanguageFragment(
            com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> createUserCommunicationLanguageViewModel(fragment)));
    }

    public final app.communication.language.UserCommunicationLanguageViewModel createUserCommunicationLanguageViewModel(Fragment fragment) {
        AppComponent app = singletonComponent;
        // A save returns from background work, so the way back runs on the main thread.
        Function0<Unit> backToProfile = () -> {
            fragment.requireActivity().runOnUiThread(() -> NavHostFragment.findNavController(fragment).popBackStack());
            return Unit.INSTANCE;
        };
        app.user.profile.FetchUserProfileUseCaseImpl profile = app.createFetchUserProfileUseCase();
        return new app.communication.language.UserCommunicationLanguageViewModel(app.application(), app.createAnalyticsTracker(),
                new app.locale.SupportedLocales(),
                new app.language.FetchUserCommunicationLanguageUseCaseImpl(profile, new app.validation.StringValidator(new language.LanguageChecker())),
                new profile.locale.UpdateUserProfileLocaleUseCaseImpl(profile,
                        new app.validation2.UserNameValidator(new io.sentry.n1_2(), app.createUserProfileRepository())),
                backToProfile);
    }

    /**
     * Onboarding's names step, as ReviewFlowFactory makes its view model: the names saved through
     * the name check, a saved step goes on to the coordinator's next step, its stop to the
     * coordinator's loading screen.
     */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createOnboardingNameViewModel));
    }

    public final app.ui.onboarding.OnboardingNameViewModel createOnboardingNameViewModel() {
        AppComponent app = singletonComponent;
        navigation.onboarding.OnboardingFlowCoordinatorImpl coordinator = AppComponent.createOnboardingFlowCoordinator(app);
        return new app.ui.onboarding.OnboardingNameViewModel(app.application(),
                new app.validation2.UserNameValidator(new io.sentry.n1_2(), app.createUserProfileRepository()),
                app.createAnalyticsTracker(), new validation.EmailValidator(), coordinator::onStepCompleted,
                new app.deliveryorder.DestinationMarkerFunction(coordinator, 2));
    }

    /**
     * The account flow's e-mail screen, its view model made by ServiceSettingsModule: a saved
     * address and leaving both go back to the profile through the profile navigator.
     */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createEmailViewModel));
    }

    public final presentation.email.EmailViewModel createEmailViewModel() {
        AppComponent graph = singletonComponent;
        app.validation.ValueValidator emails = new app.validation.ValueValidator(new app.booking.NonBlankValidator());
        app.user.profile.FetchUserProfileUseCaseImpl profile = graph.createFetchUserProfileUseCase();
        repository.user.UserProfileRepositoryImpl profiles = graph.createUserProfileRepository();
        return app.di.modules.ServiceSettingsModule.provideEmailViewModel(new app.booking.callbacks.EmptyHolderK(), graph.application(), emails, profile,
                DriverCancellationFactory.provideDriverStore(graph.appModule, emails, profile, new app.validation2.UserNameValidator(new io.sentry.n1_2(), profiles)),
                app.di.modules.OfferNavigationFactory.provideOfferStore(graph.appModule, profile), graph.createAnalyticsTracker(),
                app.di.modules.TipAndProfileFactory.provideUserProfileStore(graph.appModule, profiles), AppComponent.createProfileNavigator(graph));
    }

    /**
     * The questions flow's web screen, its view model as TipAndProfileFactory.provideQuestionsViewModel makes it:
     * the readings page, its close leaving the flow through the questions navigator (onQuestionsDismissed, variant 3).
     */
    @Override
    public final void injectWeb(com.belronex.passengerapp.presentation.screens.web.WebFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createQuestionsWebViewModel));
    }

    public final reading.ReadingTitleViewModel createQuestionsWebViewModel() {
        AppComponent graph = singletonComponent;
        app.navigation.FinishableActivityView questionsNavigator = new app.navigation.FinishableActivityView(graph.contextProvider.get());
        return app.di.modules.TipAndProfileFactory.provideQuestionsViewModel(new AccountViewModelModule(), graph.application(),
                questionsNavigator,
                app.di.modules.AccountModule.provideAccountUseCase(null, graph.contextProvider.get(), graph.appSettingsProvider.get()));
    }

    /** The account flow's edit-names screen, its view model made by UserProfileModule: back and a save go back to the profile. */
    @Override
    public final void injectEditNames(com.belronex.passengerapp.presentation.screens.profile.presentation.username.EditNamesFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createEditNamesViewModel));
    }

    public final edit.names.EditNamesViewModel createEditNamesViewModel() {
        AppComponent graph = singletonComponent;
        return app.di.modules.UserProfileModule.provideEditNamesViewModel(new app.booking.callbacks.EmptyHolderK(), graph.application(),
                io.sentry.HubAdapter.getInstance(), graph.createFetchUserProfileUseCase(),
                new app.validation2.UserNameValidator(new io.sentry.n1_2(), graph.createUserProfileRepository()),
                graph.createAnalyticsTracker(), AppComponent.createProfileNavigator(graph));
    }

    /**
     * The promo codes flow's screen: the passenger's coupons on the backend, the code typed in its
     * add cell added to them; closing it leaves the flow.
     */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment fragment) {
        AppComponent graph = singletonComponent;
        fragment.setBinding(new ViewModelFactory<>(() -> new com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListViewModel(
                graph.application(), graph.createCouponNetworkDataSource(),
                new app.favourites.LongDateFormatter(), new app.favourites.SuffixFormatter(graph.application()),
                MiscStoreModule.provideCurrencyTextFormatter(new FlowUtils()), graph.configurationRepositoryProvider.get(), graph.createAnalyticsTracker(),
                () -> {
                    fragment.requireActivity().finish();
                    return Unit.INSTANCE;
                })));
    }

    /**
     * The booking's coupon list, opened from the offer screen: the coupons for the booking's offer,
     * a redeemed one set on the booking; its close is the place-booking coordinator's dismissal.
     * Nothing names what the list's coupon tracker keeps, so it clears nothing.
     */
    @Override
    public final void injectOfferCouponList(com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment fragment) {
        AppComponent graph = singletonComponent;
        app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl inMemory = graph.createFetchCurrentInMemoryBookingUseCase();
        fragment.setBinding(new ViewModelFactory<>(() -> new app.promocodes.OfferCouponListViewModel(graph.application(),
                new serialization.EnumMapAdapter(app.coupon.view.CouponCellModel.class), new app.favourites.LongDateFormatter(),
                new app.favourites.SuffixFormatter(graph.application()), MiscStoreModule.provideCurrencyTextFormatter(new FlowUtils()),
                new app.bindings.SwitchableActionRunnable(0, graph.createPlaceBookingCoordinator(), app.navigation2.BookingScreen.class,
                        "onDismiss", "onDismiss()V", 0, 2),
                graph.createAnalyticsTracker(),
                VehicleFactory.provideVehicleState(new ReservedFareCache(),
                        app.di.modules.TipAndProfileFactory.provideTipState(new app.di.modules.SharedCache(),
                                graph.createCouponNetworkDataSource(), inMemory), inMemory),
                new usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl(inMemory, graph.createCurrentBookingHolder()),
                FleetStateFactory.provideFleetViewState(new ReservedFareCache(), inMemory,
                        graph.currentFleetsRepositoryProvider.get()),
                () -> { }, graph.configurationRepositoryProvider.get())));
    }

    /** The history's prebooking flight sheet (CaltaRixModule's view model; HistoryEditPrebookingGraph). */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.history.di.HistoryEditPrebookingGraphKt.createHistoryEditCaltaRixViewModel(singletonComponent,
                historyEditViewModelFactory()));
    }

    /** The history's prebooking date sheet (DatePickerModule's view model; HistoryEditDateGraph). */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> HistoryEditDateGraphKt.createHistoryEditDateViewModel(singletonComponent, fragment,
                historyEditViewModelFactory()));
    }

    /** The history's edit-prebooking view model, ActivityComponentImpl's case 16 (PrebookingProviders), on the history coordinator. */
    private ViewModelFactory<app.history.HistoryPrebookingPaymentViewModel> historyEditViewModelFactory() {
        return new ViewModelFactory<>(activityComponent.addressProvider);
    }

    /**
     * A booking's fees sheet, as ActivityComponentImpl's case 26 makes its view model: the fees of the
     * pricing it is opened with; its dismissal is the history coordinator's.
     */
    @Override
    public final void injectRalviVio(com.belronex.passengerapp.presentation.screens.history.presentation.components.RalviVioBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(activityComponent.ratingProvider);
    }

    /**
     * The booking's payment authorization confirmation, on the booking screen: its view model as
     * BookingProviders' provideBookingConfirmationHelper makes it on the place-booking coordinator,
     * and the booking screen's view model shared with its activity.
     */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment fragment) {
        AppComponent graph = singletonComponent;
        fragment.setBinding(new ViewModelFactory<>(() -> app.di.modules.BookingProviders.provideBookingConfirmationHelper(null,
                graph.application(), graph.createPlaceBookingCoordinator())));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /**
     * The history's prebooking details, made by HistoryEditModule: the booking loaded by id from the booking repository
     * and its fare from the fare service; its moves are the history coordinator's.
     */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> {
            AppComponent graph = singletonComponent;
            return app.di.modules.HistoryEditModule.provideHistoryEditPrebooking(new app.bindings.EmptyHolder(), graph.application(),
                    graph.createHistoryCoordinator(), new app.favourites.LongDateFormatter(), new app.favourites.ShortTimeFormatter(),
                    AppComponent.createFareDisplayFormatter(graph), new app.locale2.LoadBookingUseCase(graph.createBookingRepository()),
                    app.booking.offer.OfferScreenGraphKt.createFetchFareUseCaseImpl(graph), graph.createCurrentBookingHolder(),
                    graph.createAnalyticsTracker(), graph.configurationRepositoryProvider.get());
        }));
    }

    /** The history's edit-prebooking screen (ActivityComponentImpl's case 16). */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingFragment fragment) {
        fragment.setBinding(historyEditViewModelFactory());
    }

    /**
     * The reasons asked after a prebooking is cancelled in the history (app.history.di).
     */
    @Override
    public final void injectCancellationReasonListBottomSheet(com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.history.di.HistoryEditPrebookingGraphKt
                .createHistoryCancellationReasonListViewModel(singletonComponent, createPendingRequests()));
    }

    /**
     * The custom reason of a prebooking cancelled in the history, "other" among its reasons, as HistoryCancellationModule
     * makes it: the typed reason is sent for the booking the sheet is opened with, then the history coordinator's
     * showBookingsList closes the sheets; the coordinator is its screen host.
     */
    @Override
    public final void injectCustomCancellationReasonBottomSheet(com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> {
            app.navigation.history.HistoryCoordinatorImpl coordinator = singletonComponent.createHistoryCoordinator();
            return HistoryCancellationModule.provideCustomCancellationReasonViewModel(new app.booking.callbacks.EmptyHolderK(),
                    singletonComponent.application(), coordinator, coordinator, singletonComponent.createAnalyticsTracker(),
                    createPendingRequests());
        });
    }

    /** The history's list, the first screen of its graph, with its tabs' view model as ReceiptModule makes it. */
    @Override
    public final void injectHistoryListFragment(com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createHistoryTabsViewModel));
    }

    /**
     * The history tabs' view model as the generated component makes it: ReceiptModule's, over the
     * recent, upcoming and active pages that PrebookingHistoryModule, HistoryDetailsModule and
     * HistoryModule make, each on the one history coordinator.
     */
    public final booking2.SelectionViewModel createHistoryTabsViewModel() {
        AppComponent component = singletonComponent;
        Application application = component.application();
        app.navigation.history.HistoryCoordinatorImpl coordinator = component.createHistoryCoordinator();
        domain.usecase.analytics.Analytics analytics = component.createAnalyticsTracker();
        app.configuration.ConfigurationRepository configuration = component.configurationRepositoryProvider.get();
        app.booking.callbacks.EmptyHolderK module = new app.booking.callbacks.EmptyHolderK();
        app.favourites.ScopesStorageFactory driverImages = app.favourites.ScopesStorageFactory.INSTANCE;
        return ReceiptModule.provideReceiptViewModel(module, application,
                PrebookingHistoryModule.providePrebookingViewModel(module, application,
                        new queue.IntMinHeap(component.createHistoryNetworkDataSource()), new app.favourites.LongDateFormatter(),
                        new app.favourites.ShortTimeFormatter(), new app.favourites.CurrencyAmountFormatter(application),
                        driverImages, coordinator, analytics, configuration),
                HistoryDetailsModule.provideHistoryDetailsViewModel(module, application,
                        new descriptors.scope.FutureScope(component.createHistoryNetworkDataSource()),
                        new app.favourites.LongDateFormatter(), new app.favourites.ShortTimeFormatter(),
                        new app.favourites.CurrencyAmountFormatter(application), driverImages, coordinator, analytics,
                        configuration),
                HistoryModule.provideHistoryViewModel(module, application,
                        new descriptors.scope.PackageScope(component.createHistoryNetworkDataSource(), 0),
                        new app.favourites.ResourceDateFormatter(application), new app.favourites.ShortTimeFormatter(),
                        driverImages, coordinator, new app.favourites.CurrencyAmountFormatter(application), analytics,
                        configuration),
                coordinator);
    }

    /** A past ride's details in the history: ActivityComponentImpl's case 27 (RouteViewModelProviders). */
    @Override
    public final void injectHistoryDetails(com.belronex.passengerapp.presentation.screens.history.presentation.historydetails.HistoryDetailsFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(activityComponent.routeProvider));
    }

    /** The delivery order's payment method list (app.payment.delivery). */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.payment.delivery.DeliveryPaymentMethodListGraphKt
                .createDeliveryPaymentMethodListViewModel(singletonComponent, fragment, createDeletePaymentMethodUseCase()));
    }

    /** The history edit screen's pickup search (app.history.di): the saved favourites listed, their actions the history's (case 15). */
    @Override
    public final void bindPrebookingPickupAddress(com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment fragment) {
        fragment.setBinding(historyEditSearchBinding(fragment, app.history.di.HistoryEditPrebookingGraphKt::createHistoryEditPickupSearchViewModel));
        fragment.favouriteActionsViewModelFactory = new ViewModelFactory<app.favourites.di.FavouriteActionsViewModel>(activityComponent.favouritesProvider);
    }

    /** The history edit screen's destination search (app.history.di), as its pickup search: its favourite actions the activity's, the sheet's. */
    @Override
    public final void bindPrebookingDestinationAddress(com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment fragment) {
        fragment.setBinding(historyEditSearchBinding(fragment, app.history.di.HistoryEditPrebookingGraphKt::createHistoryEditDestinationSearchViewModel));
        fragment.favouriteActionsViewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity(),
                new ViewModelFactory<app.favourites.di.FavouriteActionsViewModel>(activityComponent.favouritesProvider)).get(app.favourites.di.FavouriteActionsViewModel.class);
    }

    /** The history edit screen's via search (app.history.di), as its pickup search. */
    @Override
    public final void bindPrebookingViaAddress(com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment fragment) {
        fragment.setBinding(historyEditSearchBinding(fragment, app.history.di.HistoryEditPrebookingGraphKt::createHistoryEditViaSearchViewModel));
        fragment.favouriteActionsViewModelFactory = new ViewModelFactory<app.favourites.di.FavouriteActionsViewModel>(activityComponent.favouritesProvider);
    }

    /** A history edit search's view model, made by [make] on the backend's address suggestions with the saved favourites listed. */
    private <T extends androidx.lifecycle.ViewModel> ViewModelFactory<T> historyEditSearchBinding(Fragment search, DeliverySearchFactory<T> make) {
        address.network.AddressNetworkDataSource addresses = singletonComponent.createAddressNetworkDataSource();
        return new ViewModelFactory<>(() -> make.create(singletonComponent, search, createAddressSearchHelper(search, addresses,
                new queue.IntMinHeap(singletonComponent.createFavouriteRepository())), new app.locale.api.LocaleAwareApi(addresses)));
    }

    /**
     * The pairing's info selection as CodeValidationProviders makes it, on the pairing client: its
     * moves are the pairing coordinator's.
     */
    public final app.pairing.infoselection.PairingInfoSelectionViewModel createPairingInfoSelectionViewModel() {
        AppComponent component = singletonComponent;
        app.pairing.network.PairingNetworkDataSource pairing =
                com.belronex.passengerapp.presentation.screens.pairing.PairingScreenGraphKt.createPairingNetworkDataSource(component);
        return CodeValidationProviders.provideCodeValidationViewModel(new app.booking.callbacks.ViewModelModule(),
                component.application(), new app.pairing.FetchPairingInfoUseCaseImpl(pairing,
                        new shared.DialogContents(component.configurationRepositoryProvider.get())),
                new app.pairing3.ConfirmPairingInfoUseCaseImpl(pairing), component.createAnalyticsTracker(),
                component.createPairingCoordinator());
    }

    /** The pairing's info selection, in the booking screen's sheet, with the booking screen's view model. */
    @Override
    public final void injectFragment(com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createPairingInfoSelectionViewModel));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /**
     * The pairing finalization's destination search (the coordinator's goToDestination), in the booking screen's sheet: an
     * address search made as the pickup sheet's is; a route completed or the search dismissed goes back to the finalization.
     */
    public final void injectPairingDestination(
            com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment fragment) {
        kotlin.jvm.functions.Function0<Unit> close = () -> {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().popBackStack();
            }
            return Unit.INSTANCE;
        };
        fragment.setBinding(new ViewModelFactory<>(() -> createAddressSearch(fragment, app.address.search.DestinationViewModel::new, close,
                continuation -> kotlinx.coroutines.BuildersKt.withContext(
                        kotlinx.coroutines.Dispatchers.getMain(), (scope, c) -> close.invoke(), (kotlin.coroutines.Continuation) continuation))));
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
        fragment.favouriteActionsViewModel = createFavouriteActionsViewModel(fragment);
    }

    /** The booking sheet's screens on booking.BookingScreenFragment: the prebooking confirmation (app.prebooking). */
    public final void injectBookingScreen(booking.BookingScreenFragment<?> fragment) {
        if (fragment instanceof com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment) {
            ((com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment) fragment)
                    .setBinding(new ViewModelFactory<>(() -> app.prebooking.PrebookingConfirmationGraphKt.createBookingDetailViewModel(singletonComponent)));
        }
        fragment.setViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /** "Other" among a ride under way's reasons: its custom reason, over the reason list. */
    private Unit openDriverDetailsCustomCancellationReason(String bookingId) {
        fragment.requireActivity().runOnUiThread(() -> {
            com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment sheet =
                    new com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment();
            android.os.Bundle arguments = new android.os.Bundle();
            arguments.putString("bookingId", bookingId);
            sheet.setArguments(arguments);
            sheet.show(fragment.requireActivity().getSupportFragmentManager(), null);
        });
        return Unit.INSTANCE;
    }

    /** The custom reason of a ride under way: the typed text is sent with the reason OTHER, then the ride's tracking step ends. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment fragment) {
        AppComponent app = singletonComponent;
        app.navigation6.ElnoViaCoordinatorImpl coordinator = app.createElnoViaCoordinator();
        fragment.binding = new ViewModelFactory<>(() -> new app.booking.cancellationreasons.CustomCancellationViewModel(app.application(),
                coordinator::loadBanners, coordinator, app.createFetchCurrentInMemoryBookingUseCase(), app.createAnalyticsTracker(),
                createPendingRequests()));
    }

    /** The via editing of a ride booked now, in the booking screen's sheet, with the booking screen's view model shared with its activity. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.booking.addViasToAsapBooking.EditAsapBookingFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.booking.compose.EditAsapBookingScreenGraphKt.createEditAsapBookingViewModel(singletonComponent));
        fragment.setBookingActivityViewModelProvider(activityComponent.bookingViewModelFactory());
    }

    /**
     * Onboarding's terms step, as UrlStepFlowFactory makes its view model: its seen state, the
     * support and help pages its links open in a custom tab, the coordinator's next step.
     */
    @Override
    public final void injectTermsFragment(com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment fragment) {
        AppComponent app = singletonComponent;
        navigation.onboarding.OnboardingFlowCoordinatorImpl coordinator = AppComponent.createOnboardingFlowCoordinator(app);
        app.navigation2.CustomTabUrlOpener urlOpener = app.createCustomTabUrlOpener();
        fragment.setBinding(new ViewModelFactory<>(() -> new app.onboarding2.OnboardingTermsViewModel(app.application(),
                new seen.SeenStateChecker(app.appPreferencesProvider.get(), AppComponent.ONBOARDING_TERMS_SEEN),
                app.createAnalyticsTracker(), AppComponent.createSupportUrlBuilder(app), AppComponent.createHelpUrlBuilder(app),
                coordinator::onStepCompleted, url -> {
                    urlOpener.handleUrl(url);
                    return Unit.INSTANCE;
                })));
    }

    /**
     * Onboarding's permissions step, as StepFlowFactory makes its view model: its seen state and
     * the coordinator's next step.
     */
    @Override
    public final void injectOnboardingPermissionsFragment(com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment fragment) {
        AppComponent app = singletonComponent;
        navigation.onboarding.OnboardingFlowCoordinatorImpl coordinator = AppComponent.createOnboardingFlowCoordinator(app);
        fragment.setBinding(new ViewModelFactory<>(() -> new app.onboarding.OnboardingPermissionsViewModel(app.application(),
                new seen.SeenStateChecker(app.appPreferencesProvider.get(), AppComponent.ONBOARDING_PERMISSIONS_SEEN),
                app.createAnalyticsTracker(), coordinator::onStepCompleted)));
    }

    /** The history edit's vehicle list (app.history.di). */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(this::createHistoryEditVehicleListViewModel));
    }

    /**
     * The history edit's vehicle list as OfferScreenModule makes it: a picked offer goes to the edit
     * screen's view model in the activity's store, its fares as TimeFactory's provideTimeState makes
     * them.
     */
    public final app.history.HistoryEditPrebookingVehicleListViewModel createHistoryEditVehicleListViewModel() {
        AppComponent component = singletonComponent;
        Application application = component.application();
        app.fleet.domain.CurrentFleetsRepository fleets = component.currentFleetsRepositoryProvider.get();
        app.booking.current2.FetchCurrentInMemoryBookingUseCase inMemory = component.createFetchCurrentInMemoryBookingUseCase();
        ReservedFareCache module = new ReservedFareCache();
        return OfferScreenModule.provideOfferScreenViewModel(new app.booking.callbacks.EmptyHolderK(), application,
                component.createAnalyticsTracker(), new app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase(fleets),
                AppComponent.createFetchCurrentOfferUseCase(component),
                TimeFactory.provideTimeState(module, component.currentBookingRepositoryProvider.get(),
                        component.fareRepositoryProvider.get(), component.createFareRemoteDataSource(), app.async.CsvUtils.INSTANCE),
                new app.domain.getcoupon.GetBookingCouponUseCase(inMemory), new app.bookingdate2.GetBookingDateUseCaseImpl(inMemory),
                new zenvavel.SavePlacedZenvaVelUseCase(inMemory, component.createCurrentBookingHolder()),
                AppComponent.createFareDisplayFormatter(component), new app.favourites.SuffixFormatter(application),
                new app.favourites.CurrencyTextFormatter(), component.createHistoryCoordinator(),
                historyEditViewModelFactory(),
                component.contextProvider.get(), component.configurationRepositoryProvider.get(),
                new app.fleet.usecase.FetchCurrentFleetsUseCaseImpl(fleets));
    }

    /**
     * Onboarding's payment method step, as AddCreditCardFlowFactory makes its view model: the user's
     * methods without cash (unless cash is allowed), a chosen one saved as the default and the step
     * marked seen, then the coordinator's next step; the new-card row opens the add-card flow.
     */
    @Override
    public final void injectOnboardingPaymentMethod(
            com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> createOnboardingPaymentMethodViewModel(fragment)));
    }

    public final app.lorbetec.hilt.OnboardingPaymentMethodViewModel createOnboardingPaymentMethodViewModel(Fragment fragment) {
        AppComponent graph = singletonComponent;
        ConfigurationRepository configuration = graph.configurationRepositoryProvider.get();
        custom.fields.store.CustomFieldsStore preferences = graph.appPreferencesProvider.get();
        seen.SeenStateChecker seen = new seen.SeenStateChecker(preferences, AppComponent.ONBOARDING_PAYMENT_METHOD_SEEN);
        navigation.onboarding.OnboardingFlowCoordinatorImpl coordinator = AppComponent.createOnboardingFlowCoordinator(graph);
        app.navigation2.FlowNavigator flows = graph.createFlowNavigator();
        return new app.lorbetec.hilt.OnboardingPaymentMethodViewModel(graph.application(),
                new payment.FetchPaymentMethodsWithoutCashUseCase(
                        graph.createFetchPaymentMethodsUseCase(graph.createPaymentRepository(), graph.createPaymentFlow()), configuration),
                seen, new app.booking.paymentmethod.PaymentMethodSaver(new app.payment2.PaymentMethodSelector(preferences), configuration),
                new app.onboarding.steps.PaymentMethodStepCompletionResultUseCase(seen, new app.payment.SelectedPaymentMethodStore(preferences), configuration),
                graph.createAnalyticsTracker(), configuration, new onboarding.ShouldShowOnboardingPaymentMethodScreenUseCase(configuration),
                () -> {
                    flows.startFlowActivity(app.core.ActivityScreens.INSTANCE.getAddCardFlow(), null);
                    return Unit.INSTANCE;
                },
                () -> {
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                },
                coordinator::onStepCompleted, app.paymentmethodlist.TormenixCardReaderKt.tormenixCardReaderOnProviderStandIn(), null);
    }

    /**
     * The edit screen of a prebooking just confirmed, on the booking screen (its view model in
     * EditPrebookingConfirmationGraph), and the booking screen's view model shared with its activity.
     */
    @Override
    public final void injectConfirmationFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationGraphKt.createEditPrebookingConfirmationViewModel(singletonComponent)));
        fragment.setBookingViewModelFactory(activityComponent.bookingViewModelFactory());
    }

    /**
     * The pairing finalization's payment method list (its view model in PairingScreenGraph), and the
     * card actions' view model it shares with its activity.
     */
    @Override
    public final void injectPaymentMethodList(com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> com.belronex.passengerapp.presentation.screens.pairing.PairingScreenGraphKt
                .createPairingPaymentMethodListViewModel(singletonComponent, createDeletePaymentMethodUseCase()));
        fragment.viewModelFactory = new ViewModelFactory<>(activityComponent.consumerProvider);
    }

    /** The date sheet of a just-confirmed prebooking's edit screen (EditPrebookingConfirmationDateGraph). */
    @Override
    public final void injectDateFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> app.prebooking.EditPrebookingConfirmationDateGraphKt.createEditPrebookingConfirmationDateViewModel(singletonComponent, fragment));
    }

    /** The flight sheet of a just-confirmed prebooking's edit screen (EditPrebookingConfirmationGraph). */
    @Override
    public final void injectCaltaRixFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationGraphKt
                .createEditPrebookingConfirmationCaltaRixViewModel(singletonComponent, fragment));
    }

    /**
     * The vehicle list of a just-confirmed prebooking's edit screen, made by OfferProviders: a picked offer goes to the edit
     * screen's view model in the activity's store (its onOfferSelected), the dismissal to the place-booking coordinator.
     */
    @Override
    public final void injectVehicleListFragment(com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment fragment) {
        fragment.setBinding(new ViewModelFactory<>(() -> {
            AppComponent graph = singletonComponent;
            Application application = graph.application();
            fleet.memory.InMemoryFleetRepository fleets = graph.currentFleetsRepositoryProvider.get();
            app.booking.current2.FetchCurrentInMemoryBookingUseCase inMemory = graph.createFetchCurrentInMemoryBookingUseCase();
            ViewModelFactory<app.prebooking.EditPrebookingConfirmationViewModel> edit = new ViewModelFactory<>(() ->
                    com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationGraphKt.createEditPrebookingConfirmationViewModel(graph));
            return app.di.modules.OfferProviders.provideOfferListViewModel(new app.booking.callbacks.ViewModelModule(), application,
                    graph.createAnalyticsTracker(), new app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase(fleets),
                    new app.fleet.usecase.FetchCurrentFleetsUseCaseImpl(fleets), AppComponent.createFetchCurrentOfferUseCase(graph),
                    AppComponent.createFetchCurrentBookingFareUseCase(graph),
                    new app.domain.getcoupon.GetBookingCouponUseCase(inMemory), new app.bookingdate2.GetBookingDateUseCaseImpl(inMemory),
                    new zenvavel.SavePlacedZenvaVelUseCase(inMemory, graph.createCurrentBookingHolder()),
                    AppComponent.createFareDisplayFormatter(graph), new app.favourites.SuffixFormatter(application),
                    new app.favourites.CurrencyTextFormatter(), graph.createPlaceBookingCoordinator(), edit, graph.contextProvider.get(),
                    graph.configurationRepositoryProvider.get());
        }));
    }

    /** The pickup search of a just-confirmed prebooking's edit screen (EditPrebookingConfirmationSearchGraph), as the history edit's. */
    @Override
    public final void bindConfirmationPickupAddress(com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment fragment) {
        fragment.setBinding(historyEditSearchBinding(fragment, app.prebooking.EditPrebookingConfirmationSearchGraphKt::createConfirmationEditPickupSearchViewModel));
        fragment.favouriteActionsViewModel = createFavouriteActionsViewModel(fragment);
    }

    /** The destination search of a just-confirmed prebooking's edit screen, as its pickup search. */
    @Override
    public final void bindConfirmationDestinationAddress(com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment fragment) {
        fragment.setBinding(historyEditSearchBinding(fragment, app.prebooking.EditPrebookingConfirmationSearchGraphKt::createConfirmationEditDestinationSearchViewModel));
        fragment.favouriteActionsViewModel = createFavouriteActionsViewModel(fragment);
    }

    /** The via search of a just-confirmed prebooking's edit screen, as its pickup search. */
    @Override
    public final void inject(com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment fragment) {
        fragment.setBinding(historyEditSearchBinding(fragment, app.prebooking.EditPrebookingConfirmationSearchGraphKt::createConfirmationEditViaSearchViewModel));
        fragment.favouriteActionsViewModel = createFavouriteActionsViewModel(fragment);
    }

    /** The reasons asked after the prebooking confirmation's edit cancels the booking (the coordinator's loadRoute opens them). */
    @Override
    public final void injectCancellationReasonList(com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonGraphKt
                .createPrebookingConfirmationCancellationReasonListViewModel(singletonComponent, createPendingRequests()));
    }

    /** The custom reason of that cancelled prebooking, "other" among its reasons. */
    @Override
    public final void injectCustomCancellationReason(com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment fragment) {
        fragment.binding = new ViewModelFactory<>(() -> com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonGraphKt
                .createPrebookingConfirmationCustomCancellationReasonViewModel(singletonComponent, createPendingRequests()));
    }
}
