/*
 * Provides the payment and history-details objects: a booking read use case, the history-details
 * view model, the payment-selector view model and an update-and-confirm use case. As a factory, it
 * also builds a scope from a shared context factory. The payment selector follows the
 * shared-view-model pattern. It pulls a PlaceBookingViewModel from the current activity's
 * ViewModelStore and binds payment-method selection to it. Dismissal, add-card and card actions go
 * to the place-booking coordinator. History details uses HistoryCoordinator callbacks only.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import app.analytics.DomainOptionsProvider;
import app.bindings.CardSwitchCallback;
import app.bindings.SwitchableLaunchOrAction;
import app.bindings.SwitchableSimpleAction;
import app.bindings.SwitchableSimpleRunner;
import app.booking.callbacks.BookingCallbackHost;
import app.booking.callbacks.PaymentViewModelProducer;
import app.booking.callbacks.TripResetAdapter;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.historydetails.HistoryDetailsViewModel;
import app.booking.offer.PlaceBookingViewModel;
import app.booking.read.LocalizedReadUseCase;
import app.booking.status.BookingStatusMapper;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.booking3.LocalizedBookingUseCase;
import app.configuration.ConfigurationRepository;
import context.ContextProviderHolder;
import app.push2.ContextFactory;
import app.di.core.ScopeProvider;
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl;
import app.externalpayment.ExternalPaymentReader;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.LongDateFormatter;
import app.favourites.ScopesStorageFactory;
import app.favourites.ShortTimeFormatter;
import app.favourites.SuffixFormatter;
import app.favourites.ui.FavouritesListFunctionAdapter;
import history.details.FetchHistoryDetailsUseCaseImpl;
import app.history.di.ScopeHolder;
import app.injection.ViewModelFactory;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import payment.FetchBookingPaymentMethodsUseCase;
import app.payment.store.BookingPaymentMethodsStore;
import app.paymentmethodlist.PaymentMethodListAlternateViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaymentProviders implements Rk.d_2 {
    public static LocalizedReadUseCase provideBookingStatusMapper(ComposableUtils composableUtils, FetchCurrentInMemoryBookingUseCase fetchCurrentInMemoryBookingUseCase) {
        return new LocalizedReadUseCase(fetchCurrentInMemoryBookingUseCase);
    }

    public static HistoryDetailsViewModel provideHistoryDetailsViewModel(ScopeHolder scopeHolder, Application application, HistoryCoordinatorImpl historyCoordinator, FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCaseImpl, CurrencyAmountFormatter currencyAmountFormatter, Analytics analyticsRepository, ScopesStorageFactory analyticEventMapper, SuffixFormatter counterTextFormatter, LongDateFormatter resourceDateFormatter, ShortTimeFormatter timeTextFormatter, ContextProviderHolder contextProviderHolder, ConfigurationRepository configurationRepository) {
        // Arity 1 matches the single pricing parameter of goToRalviVio.
        FavouritesListFunctionAdapter favouritesListFunctionAdapter = new FavouritesListFunctionAdapter(1, historyCoordinator, HistoryCoordinator.class, "goToRalviVio",
                "goToRalviVio(Lcom/belronex/core/domain/model/booking/DomainBookingPricing;)V", 0, 1);
        // Back navigation takes no arguments and returns void, matching the leading 0.
        SwitchableSimpleAction switchableSimpleAction = new SwitchableSimpleAction(0, historyCoordinator, HistoryCoordinator.class, "onBackFromHistoryDetails", "onBackFromHistoryDetails()V", 0, 0);
        // The two callbacks come last, after configuration: pricing navigation first, then back
        // navigation.
        return new HistoryDetailsViewModel(application, fetchHistoryDetailsUseCaseImpl, currencyAmountFormatter, analyticsRepository, analyticEventMapper, counterTextFormatter, resourceDateFormatter, timeTextFormatter, contextProviderHolder, configurationRepository, favouritesListFunctionAdapter, switchableSimpleAction);
    }

    public static PaymentMethodListAlternateViewModel providePaymentSelectorViewModel(BookingCallbackHost bookingCallbackHost, Application application, DomainOptionsProvider errorState, FetchBookingPaymentMethodsUseCase fetchBookingPaymentMethodsUseCase, BookingPaymentMethodsStore bookingPaymentMethodsRepository, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCase, PlaceBookingCoordinatorImpl coordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider, ConfigurationRepository configurationRepository, BookingStatusMapper bookingStatusMapper, ExternalPaymentReader externalPaymentReader) {
        // The shared view model lives in the current activity's store, if there is one
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // A null store, used when no activity is current, is still passed to the producer.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // getValue forces this lazy value in the constructor call below, so resolution happens
        // inside this method.
        Lazy viewModel = LazyKt.lazy(new PaymentViewModelProducer(viewModelStore, viewModelFactory));
        // Payment-method selection goes to the PlaceBookingViewModel cast from the forced lazy
        // value, the same type BookingScreenProviders uses for date selection. A producer that
        // yields another type makes the cast throw ClassCastException. Only goToCreditCardActions
        // takes an argument, one DomainCard, matching its leading 1. The other three callbacks
        // take none.
        return new PaymentMethodListAlternateViewModel(application, errorState, fetchBookingPaymentMethodsUseCase, bookingPaymentMethodsRepository, deletePaymentMethodUseCase,
                new TripResetAdapter(0, (PlaceBookingViewModel) viewModel.getValue(), PlaceBookingViewModel.class, "onPaymentMethodSelected",
                "onPaymentMethodSelected()V", 0, 1),
                new SwitchableLaunchOrAction(0, coordinator, BookingScreen.class, "dismissPaymentSelector", "dismissPaymentSelector()V", 0, 2),
                new SwitchableSimpleRunner(0, coordinator, BookingScreen.class, "goToAddCreditCard", "goToAddCreditCard()V", 0, 1),
                new CardSwitchCallback(1, coordinator, BookingScreen.class, "goToCreditCardActions",
                "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/paymentMethods/DomainCard;)V", 0, 1), configurationRepository,
                bookingStatusMapper, externalPaymentReader);
    }

    public static UpdateAndConfirmCurrentBookingUseCase provideCheckoutHelper(StepsModule stepsModule, CurrentBookingHolder currentBookingStore, LocalizedBookingUseCase updateBookingUseCase) {
        // Pairs the current booking holder with the localized booking update use case, in that
        // order.
        return new UpdateAndConfirmCurrentBookingUseCase(currentBookingStore, updateBookingUseCase);
    }

    @Override
    public Object get() {
        // Each get() call reads the InstanceHolder's shared INSTANCE and casts its result to the
        // type ScopeProvider.create expects. A value of another type throws ClassCastException
        // here.
        return ScopeProvider.create((Zk.f_2) ContextFactory.InstanceHolder.INSTANCE.get());
    }
}
