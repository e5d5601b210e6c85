/*
 * Observer that turns an open-menu event into a menu view model call: a true flag opens the menu,
 * a false flag clears the menu's error, and an event that was already consumed does nothing.
 */
package app.booking.map;

import app.core.Event;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent;
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuStateObserver implements Function1 {
    public final BookingActivity activity;

    public MenuStateObserver(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Event<BookingActivityEvent.OpenMenuEvent> event = (Event) obj;
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        // consume yields the content only once, so replays after configuration
        // changes are ignored.
        BookingActivityEvent.OpenMenuEvent contentIfNotHandled = event.consume();
        // Null when the event was already handled, which falls through to the return without
        // touching the menu.
        Boolean shouldMenuBeOpen = contentIfNotHandled != null ? contentIfNotHandled.getShouldMenuBeOpen() : null;
        boolean areEqual = Intrinsics.areEqual(shouldMenuBeOpen, Boolean.TRUE);
        MenuBaseActivity menuBaseActivity = this.activity;
        if (areEqual) {
            // An OpenMenuEvent(true), such as the one DeferredActionRunner posts, lands here; the
            // OpenMenuEvent(false) that NavDestinationListener posts for extended menu
            // destinations takes the clearError branch.
            menuBaseActivity.getMenuViewModel().openMenu();
        } else if (Intrinsics.areEqual(shouldMenuBeOpen, Boolean.FALSE)) {
            menuBaseActivity.getMenuViewModel().clearError();
        } else if (shouldMenuBeOpen != null) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
