/*
 * Static provider methods: one builds a NavigatorImpl around an activity context holder, the other
 * builds a SetTipBookingViewModel from tip use cases, formatters, a range validator, analytics
 * tracking, configuration and the current in-memory booking. The second also wraps the coordinator
 * in an ActionReference and hands that to the view model, so dismissing the set-tip screen reaches
 * the coordinator through the view model's callback. Each call returns a new instance.
 */
package app.di.module;

import app.booking.callbacks.ViewModelModule;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.tip.SetTipBookingViewModel;
import app.booking.tip2.UpdateBookingCurrencyTipUseCase;
import app.booking.tip2.UpdateBookingPercentageTipUseCase;
import app.configuration.ConfigurationRepository;
import app.navigation2.HomeScreen;
import app.navigation4.NavigatorImpl;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.tips.settip.ActionReference;
import activitytracking.ActivityContextHolder;
import quatebex.FetchQuateBexUseCase;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import app.di.modules.NavigationModule;
import formatting.PrefixNumberFormatter;
import validation.RangeValidator;

import android.app.Application;

import text.TextFormatter;

import Rk.d_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provider methods for the navigation context and the set-tip view model.
 */
public final class DependencyModule implements d_2 {

    /**
     * Returns a fresh NavigatorImpl on every call; a null contextProvider fails the Kotlin null
     * check with an exception that names the parameter.
     */
    public static NavigatorImpl provideContextFactory(NavigationModule dependency,
                                                          ActivityContextHolder contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new NavigatorImpl(contextProvider);
    }

    /**
     * Builds a new view model on each call, passing the arguments on positionally, so any change
     * to the constructor's parameter list must be mirrored in the call below.
     */
    public static SetTipBookingViewModel provideBookingViewModel(ViewModelModule holder,
                                                                 Application application,
                                                                 FetchQuateBexUseCase fetchQuateBexUseCase,
                                                                 UpdateBookingPercentageTipUseCase updateBookingPercentageTipUseCase,
                                                                 UpdateBookingCurrencyTipUseCase updateBookingCurrencyTipUseCase,
                                                                 PrefixNumberFormatter tipValueState,
                                                                 TextFormatter dispatcherProvider,
                                                                 RangeValidator rangeValidator,
                                                                 TrackAnalyticsEventUseCase errorHandler,
                                                                 ElnoViaCoordinatorImpl elnoViaCoordinator,
                                                                 ConfigurationRepository configurationRepository,
                                                                 FetchCurrentInMemoryBookingUseCase fetchCurrentInMemoryBookingUseCase) {
        // Calling getClass() on a null holder throws NullPointerException, which makes this line
        // the null check for holder.
        holder.getClass();
        // Only holder and configurationRepository are checked here; the other arguments reach the
        // view model constructor as given.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");

        // Reference to elnoViaCoordinator.onSetTipDismissed() (the coordinator's onAttach, ActionReference's kind 2), handed to the view model as a callback.
        ActionReference actionReference = new ActionReference(2, elnoViaCoordinator);

        // The ActionReference sits between configurationRepository and
        // fetchCurrentInMemoryBookingUseCase; moving it would hand it to a different constructor
        // parameter.
        return new SetTipBookingViewModel(
                application,
                fetchQuateBexUseCase,
                updateBookingPercentageTipUseCase,
                updateBookingCurrencyTipUseCase,
                tipValueState,
                dispatcherProvider,
                rangeValidator,
                errorHandler,
                configurationRepository,
                actionReference,
                fetchCurrentInMemoryBookingUseCase);
    }
}
