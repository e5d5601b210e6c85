/*
 * Reacts to every fragment back stack change by resetting the booking screen: it fixes the
 * window's soft input mode, reapplies the screen state with no selection, and then hands an
 * ActivityRunnable with id 0 to the UI thread.
 */
package app.booking.map;

import android.view.WindowManager;
import androidx.fragment.app.FragmentManager;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final BookingActivity activity;

    public BackStackChangeListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        BookingActivity bookingActivity = this.activity;
        // The keyboard does not resize or pan the layout.
        bookingActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        bookingActivity.applyScreenState(null);
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise, so it never runs before applyScreenState.
        bookingActivity.runOnUiThread(new ActivityRunnable(bookingActivity, 0));
    }
}
