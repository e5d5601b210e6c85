/*
 * Static providers that build three objects: an empty Store, a ValueValidator wrapping a
 * StringPredicate, and the use case that decides whether to show the business payment prompt. Each
 * call constructs a fresh instance from its arguments, and no state is kept between calls.
 */
package app.di.modules;

import app.di.AppModule;
import app.booking.callbacks.BookingViewModelModule;
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase;
import app.favourite.contract.FavouriteGateway;
import app.validation.ValueValidator;
import custom.fields.store.CustomFieldsStore;
import payment.FetchPaymentMethodsUseCaseImpl;
import kotlin.jvm.internal.Intrinsics;
import store.Store;
import validation.StringPredicate;

public final class AppRouteFactory implements Rk.d_2 {
    /**
     * Dereferencing the feature module makes a null module throw NullPointerException before any
     * Store is built.
     */
    public static Store provideCoordinator(BookingViewModelModule feature) {
        feature.getClass();
        return new Store();
    }

    public static ValueValidator provideRouteAdapter(AppModule module, StringPredicate validator) {
        return new ValueValidator(validator);
    }

    /**
     * The favourite gateway and custom-fields store are null-checked by name, then passed on with
     * the payment-methods use case in that order.
     */
    public static ShouldShowBusinessPaymentPromptUseCase provideBookingValidator(ReservedZoneCache state, FavouriteGateway currentBookingRepository, FetchPaymentMethodsUseCaseImpl paymentMethodsRepository, CustomFieldsStore preferencesRepository) {
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
        return new ShouldShowBusinessPaymentPromptUseCase(currentBookingRepository, paymentMethodsRepository, preferencesRepository);
    }
}
