/*
 * Provides the pairing info-selection objects, an address helper and a code validator, and also
 * serves as a Dagger Factory whose get() yields the device's first preferred Locale. get() reads
 * the system's adjusted default locale list on every call, so the result follows the current
 * settings and is not captured when the object is constructed. The info-selection view model gets
 * three callbacks built on the pairing coordinator. Two name PaymentScreen methods: one goes to
 * code validation and the other is a suspend dismissal handler.
 */
package app.di.modules;

import android.app.Application;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import activitytracking.ActivityContextHolder;
import app.address.di.AppScope;
import app.address2.FetchAddressSuggestionsUseCaseImpl;
import app.addresssearch.SearchAddressCommandRef;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.PairingInfoSubmitter;
import app.booking.callbacks.SessionLoadHandler;
import app.booking.callbacks.ViewModelModule;
import app.config2.ConfigHolder;
import app.configuration.ConfigurationRepository;
import app.domain.bookingvalidation.CardValidationRule;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import app.locale.di.LocaleModule;
import app.navigation2.PaymentScreen;
import app.navigation6.PairingCoordinatorImpl;
import app.pairing.FetchPairingInfoUseCaseImpl;
import app.pairing.infoselection.PairingInfoSelectionViewModel;
import app.pairing3.ConfirmPairingInfoUseCaseImpl;
import queue.IntMinHeap;
import app.validation.ValueValidator;
import validation.StringPredicate;

public final class CodeValidationProviders implements Rk.d_2, dagger.internal.Factory {
    public CodeValidationProviders(LocaleModule localeModule) {}

    @Override
    public Object get() {
        // First adjusted default locale, or null when the list is empty
        LocaleListCompat localeList = LocaleListCompat.wrap(LocaleList.getAdjustedDefault());
        boolean empty = localeList.isEmpty();
        Locale locale = null;
        if (empty) {
            localeList = null;
        }
        // For an adjusted list of [en-GB, fr-FR] this returns the en-GB Locale, because only index
        // 0 is read and later entries are ignored.
        return localeList != null ? localeList.get(0) : locale;
    }

    public static DefaultAddressAutoCompleteHelper provideAddressSearchStoreDefault(AppScope appScope, ActivityContextHolder contextProvider, IntMinHeap defaultAddressSearchDistanceProvider, ConfigHolder configHolder, FetchAddressSuggestionsUseCaseImpl getFavouritesForSuggestion, ConfigurationRepository configurationRepository) {
        // Same body as DestinationProviders.provideAddressSearchStore. The lite variant in
        // BookingConfirmProviders differs only in passing null for the distance provider.
        return new DefaultAddressAutoCompleteHelper(contextProvider.getApplication(), getFavouritesForSuggestion, defaultAddressSearchDistanceProvider, configHolder, configurationRepository);
    }

    public static ValueValidator provideCodeValidationUseCase(LabelComposables labelComposables, StringPredicate validateCustomFieldsUseCase) {
        return new ValueValidator(validateCustomFieldsUseCase);
    }

    public static PairingInfoSelectionViewModel provideCodeValidationViewModel(ViewModelModule viewModelModule, Application application, FetchPairingInfoUseCaseImpl fetchCodeValidationUseCase, ConfirmPairingInfoUseCaseImpl confirmCodeValidationUseCase, Analytics analyticsRepository, PairingCoordinatorImpl coordinator) {
        // goToCodeValidation takes a pairing-info object and a String and returns void, so its
        // leading 2 counts both. SearchAddressCommandRef is built from only the coordinator and
        // the value 3. The suspend dismissal handler has one Continuation parameter, which matches
        // its leading 1.
        return new PairingInfoSelectionViewModel(application, fetchCodeValidationUseCase, confirmCodeValidationUseCase, analyticsRepository,
                new PairingInfoSubmitter(2, coordinator, PaymentScreen.class, "goToCodeValidation",
                "goToCodeValidation(Lcom/belronex/core/domain/model/pairing/DomainPairingInfo;Ljava/lang/String;)V", 0),
                new SearchAddressCommandRef(coordinator, 3),
                new SessionLoadHandler(1, coordinator, PaymentScreen.class, "onPairingInfoSelectionDismissed",
                "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }

    public static CardValidationRule provideCodeValidationState(OfferModule offerModule) {
        // A new card rule is created on each call. BookingScreenProviders combines this type with
        // the payment-method rule into the composite rule.
        return new CardValidationRule();
    }
}
