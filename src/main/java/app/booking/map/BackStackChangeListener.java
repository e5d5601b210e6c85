package app.booking.map;

import androidx.fragment.app.FragmentManager;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

/**
 * On every back stack change, resets input mode and screen state, then queues work on the UI
 * thread.
 */
public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final BookingActivity activity;

    public BackStackChangeListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        BookingActivity bookingActivity = this.activity;
        // 48 is SOFT_INPUT_ADJUST_NOTHING, so the keyboard does not resize or pan the layout.
        bookingActivity.getWindow().setSoftInputMode(48);
        bookingActivity.applyScreenState(null);
        bookingActivity.runOnUiThread(new ActivityRunnable(bookingActivity, 0));
    }
}
