/*
 * Provides fare-settings and fare-options sources, the favourite-address manage view model and the
 * notes view model. provideConfirmFavourite binds dismissal and the two-argument
 * goToConfirmFavourite to one FavouriteEditViewImpl. provideNotes resolves an OfferViewModel from
 * the current activity's ViewModelStore through Kotlin's lazy. It binds onNotesSubmitted to that
 * view model and notes dismissal to the coordinator, then builds the NotesViewModel.
 * provideFareOptions packs four trip options into an array for FareOptionsSource.
 */
package app.di.modules;

import app.di.core.CoreModule;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import app.booking.callbacks.ConfirmFavouriteHandler;
import app.bindings.EmptyHolder;
import app.booking.callbacks.UtilityHolder;
import app.booking.notes.SaveBookingNotesUseCaseImpl;
import domain.usecase.analytics.Analytics;
import app.common.ErrorState;
import app.fare.options.FareOptionsSource;
import app.booking.callbacks.TripClearAdapter;
import app.fare.options.TripOption;
import app.booking.callbacks.TripResetAdapter;
import app.booking.callbacks.TripSelectionCheckAdapter;
import app.fare.options.TripTemp;
import app.fare.settings.FareSettingsUseCase;
import app.favourite.select.FavouriteEditView;
import app.favourite.select.FavouriteEditViewImpl;
import app.favourites.manage.ManageFavouritesAddressViewModel;
import app.favourites.usecase.FavouriteAddressUseCase;
import app.locale.api.LocaleAwareApi;
import app.injection.ViewModelFactory;
import app.navigation.actions.FavouriteDismissAction;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.notes.NotesViewModel;
import app.notes.RequestDismissFunction;
import app.notes.format.NotesFormatter;
import app.notes.source.NotesSource;
import app.notes.validation.NotesValidator;
import app.booking.offer.OfferViewModel;
import app.lorbetec.hilt.NotesSubmitFunction;
import app.settings.FareSettingsRepository;
import app.ui.lambdas2.StateOrViewModelLambda;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotesModule implements Rk.d_2 {

    /**
     * The use case gets only the repository and the notes formatter, in that order, with no null
     * checks.
     */
    public static FareSettingsUseCase provideFareSettings(CoreModule module, FareSettingsRepository fareSettingsRepository, NotesFormatter notesFormatter) {
        return new FareSettingsUseCase(fareSettingsRepository, notesFormatter);
    }

    public static ManageFavouritesAddressViewModel provideConfirmFavourite(EmptyHolder module, Application application, FavouriteAddressUseCase favouriteAddressUseCase, DefaultAddressAutoCompleteHelper addressHelper, LocaleAwareApi localeApi, FavouriteEditViewImpl favouriteEditView, Analytics analytics) {
        module.getClass();
        // FavouriteDismissAction and ConfirmFavouriteHandler are both bound to favouriteEditView
        // with FavouriteEditView as owner. The confirm handler's 2 matches its DomainFavouriteType
        // and DomainAddress parameters.
        return new ManageFavouritesAddressViewModel(application, favouriteAddressUseCase, addressHelper, localeApi,
            new FavouriteDismissAction(0, favouriteEditView, FavouriteEditView.class, "dismiss", "dismiss()V", 0, 1), analytics,
            new ConfirmFavouriteHandler(2, favouriteEditView, FavouriteEditView.class, "goToConfirmFavourite",
                "goToConfirmFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V",
                0));
    }

    public static NotesViewModel provideNotes(UtilityHolder module, Application application, NotesSource notesSource, SaveBookingNotesUseCaseImpl saveFlightInfo, NotesValidator valueValidator, ErrorState errorState, PlaceBookingCoordinatorImpl coordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider) {

        module.getClass();
        // Only contextProvider is null-checked, just before it is dereferenced.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();

        // The view model is looked up lazily in the current activity's store, if there is one.
        ViewModelStore store = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // The getValue() on the next line resolves the lazy right away, so the OfferViewModel is
        // fetched during providing and cached for any later read.
        Lazy customFieldsMainViewModel$delegate = LazyKt.lazy(new StateOrViewModelLambda(2, store, viewModelFactory));
        // The cast to OfferViewModel throws ClassCastException if the store yields another type.
        NotesSubmitFunction notesSubmitFunction = new NotesSubmitFunction(0, (OfferViewModel) customFieldsMainViewModel$delegate.getValue(), OfferViewModel.class, "onNotesSubmitted", "onNotesSubmitted()V", 0, 2);
        // Dismissal is routed to the coordinator's onNotesDismissed, so the OfferViewModel is
        // bound only for the submit event.
        RequestDismissFunction requestDismissFunction = new RequestDismissFunction(0, coordinator, BookingScreen.class, "onNotesDismissed", "onNotesDismissed()V", 0, 1);

        // saveFlightInfo carries the notes-saving use case and valueValidator the NotesValidator.
        // Arguments follow parameter order, with the two callbacks last.
        return new NotesViewModel(application, notesSource, saveFlightInfo, valueValidator, errorState, notesSubmitFunction, requestDismissFunction);
    }

    public static FareOptionsSource provideFareOptions(ReservedFareCache module, TripSelectionCheckAdapter tripSelectionCheckAdapter, TripClearAdapter tripClearAdapter, TripResetAdapter tripResetAdapter, TripTemp tripTemp) {
        // The array order is selection check, tripTemp, clear, reset. In the parameter list,
        // tripTemp comes last, so reordering parameters does not change this array.
        return new FareOptionsSource(Uk.p_2.k(new TripOption[]{tripSelectionCheckAdapter, tripTemp, tripClearAdapter, tripResetAdapter}));
    }
}
