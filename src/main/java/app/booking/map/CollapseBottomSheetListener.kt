/*
 * One-shot layout listener: after the view's next layout pass it sets the bottom sheet's peek
 * height to the view's measured height, collapses the sheet and tells the view model.
 */
package app.booking.map

import android.view.View
import android.view.ViewTreeObserver
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CollapseBottomSheetListener(
    private val view: View,
    private val activity: BookingActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first makes this run once only.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.bottomSheetBehaviour.peekHeight = view.measuredHeight
        activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        activity.viewModel.onBottomSheetResized()
    }
}
