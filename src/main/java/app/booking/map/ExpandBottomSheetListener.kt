/*
 * One-shot layout listener that expands the activity's bottom sheet after the view's next layout
 * pass, then tells the view model the sheet was resized.
 */
package app.booking.map

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

class ExpandBottomSheetListener(
    private val view: View,
    private val activity: BookingActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        activity.viewModel.onBottomSheetResized()
    }
}
