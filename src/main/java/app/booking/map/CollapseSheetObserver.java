/*
 * Observer that collapses the booking activity's bottom sheet when it receives a fresh event;
 * events that were already consumed are ignored.
 */
package app.booking.map;

import app.core.Event;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CollapseSheetObserver implements Function1 {
    public final BookingActivity activity;

    public CollapseSheetObserver(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        if (((Event) obj).consume() != null) {
            BookingActivity bookingActivity = this.activity;
            BottomSheetBehavior bottomSheetBehavior = bookingActivity.bottomSheetBehaviour;
            // If the behaviour has not been assigned yet, the event fails with
            // UninitializedPropertyAccessException rather than being skipped.
            if (bottomSheetBehavior == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                throw null;
            }
            // 4 is BottomSheetBehavior.STATE_COLLAPSED.
            bottomSheetBehavior.setState(4);
        }
        return Unit.INSTANCE;
    }
}
