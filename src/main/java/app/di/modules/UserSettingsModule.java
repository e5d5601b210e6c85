/*
 * Provides user settings state, the add-card view model and the user settings view model. The
 * add-card provider binds the navigator's onAddCardDismiss as a zero-argument callback. The
 * settings view model combines the booking fetch and booking repository with the FareRepository
 * and FareCalculator that other modules in this package provide.
 */
package app.di.modules;

import app.di.core.CoreModule;
import android.app.Application;

import app.addcard.AddCardViewModel;
import app.bindings.EmptyHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking4.BookingRepository;
import app.chat.state.ChatChannelHolder;
import domain.usecase.analytics.Analytics;
import app.fare.FareCalculator;
import app.fare.repository.FareRepository;
import app.navigation.actions.NavigationDummy;
import app.users.AddCardNavigator;
import app.navigation.PaymentMethodViewImpl;
import app.usersettings.UserSettingsRepository;
import app.usersettings.state.UserSettingsState;
import app.usersettings.ui.UserSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsModule implements Rk.d_2 {

    public static final UserSettingsState provideUserSettingsState(CoreModule module, UserSettingsRepository userSettingsRepository) {
        // A null repository fails here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");

        return new UserSettingsState(userSettingsRepository);
    }

    public static final AddCardViewModel provideAddCard(EmptyHolder module, Application application, ChatChannelHolder chatChannelHolder, Analytics analytics, AddCardNavigator navigator) {
        // getClass() serves only as a null check on module.
        module.getClass();

        // The receiver is the injected AddCardNavigator, while PaymentMethodViewImpl is passed as
        // the owner class. The 0 matches onAddCardDismiss()V.
        NavigationDummy addCardDismiss = new NavigationDummy(0, navigator, PaymentMethodViewImpl.class, "onAddCardDismiss", "onAddCardDismiss()V", 0, 2);
        return new AddCardViewModel(application, addCardDismiss, chatChannelHolder, analytics);
    }

    public static final UserSettingsViewModel provideUserSettings(final ReservedFareCache module, final BookingRepository bookingRepository, final FareRepository fareRepository, final FareCalculator fareCalculator, final FetchCurrentInMemoryBookingUseCase currentBooking) {
        // The constructor order is fetch, booking repository, fare repository, calculator, which
        // differs from this method's parameter order.
        return new UserSettingsViewModel(currentBooking, bookingRepository, fareRepository, fareCalculator);
    }
}
