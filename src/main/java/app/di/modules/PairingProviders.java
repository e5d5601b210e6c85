/*
 * Builds the pairing-code objects: a create-favourite use case, the code-validation view model and
 * a custom-fields validation rule. The view model gets three coordinator callbacks on
 * PaymentScreen. One moves on to finalization, one ends the flow, and one is a suspend handler for
 * dismissing pairing-info selection.
 */
package app.di.modules;

import android.app.Application;

import app.addresssearch.SuggestionSelectedReference;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.ViewModelModule;
import custom.fields.usecase.FetchBusinessCustomFieldsUseCase;
import app.custom.fields.validation.CustomFieldsValidator;
import app.domain.bookingvalidation.CustomFieldsValidationRule;
import app.favourite.FavouriteRepositoryImpl;
import app.favourites.edit.ActionDispatcher;
import app.ui.handler.ClickDispatcher;
import app.navigation2.PaymentScreen;
import app.navigation6.PairingCoordinatorImpl;
import app.pairing.code.PairingCodeValidator;
import pairing.ValidatePairingInfoUseCase;
import app.pairing2.ResendPairingCodeUseCaseImpl;
import app.settings.ui.PairingCodeValidationViewModel;
import usecase.createfavourite.CreateFavouriteUseCaseImpl;
import app.validation.ValueValidator;

public final class PairingProviders implements Rk.d_2 {
    public static CreateFavouriteUseCaseImpl provideReceiptPresenter(LabelComposables labelComposables, FavouriteRepositoryImpl updateFavouriteUseCase, ValueValidator nameValidationUseCase) {
        return new CreateFavouriteUseCaseImpl(updateFavouriteUseCase, nameValidationUseCase);
    }

    public static PairingCodeValidationViewModel provideFinalizationViewModel(ViewModelModule viewModelModule, Application application, PairingCodeValidator pairingCodeValidationUseCase, ResendPairingCodeUseCaseImpl resendPairingCodeUseCase, ValidatePairingInfoUseCase validatePairingInfoUseCase, Analytics analytics, PairingCoordinatorImpl coordinator) {
        // goToFinalization and end take no arguments and return void, matching their leading 0.
        // onPairingInfoSelectionDismissed is a suspend method, so its one Continuation parameter
        // matches the leading 1. CodeValidationProviders wires the same dismissal target through
        // SessionLoadHandler.
        return new PairingCodeValidationViewModel(application, pairingCodeValidationUseCase, resendPairingCodeUseCase, validatePairingInfoUseCase, analytics,
                new ClickDispatcher(0, coordinator, PaymentScreen.class, "goToFinalization", "goToFinalization()V", 0, 2),
                new ActionDispatcher(0, coordinator, PaymentScreen.class, "end", "end()V", 0, 3),
                new SuggestionSelectedReference(1, coordinator, PaymentScreen.class, "onPairingInfoSelectionDismissed",
                "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1));
    }

    public static CustomFieldsValidationRule provideSelectionHelper(OfferModule offerModule, FetchBusinessCustomFieldsUseCase fetchBusinessCustomFieldsUseCase, CustomFieldsValidator customFieldsEntryValidationUseCase) {
        // The rule keeps the business custom-fields fetcher and the per-entry validator, in that
        // order.
        return new CustomFieldsValidationRule(fetchBusinessCustomFieldsUseCase, customFieldsEntryValidationUseCase);
    }
}
