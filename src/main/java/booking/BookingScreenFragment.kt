package booking

import android.content.Context
import app.booking.map.BookingBaseFragment
import app.hilt.managers.ComponentManager
import app.injection.FragmentComponentImpl
import app.ui.common.BaseViewModel

/**
 * Base of a booking sheet screen with no generated base (the prebooking confirmation): as it
 * attaches, the fragment component injects it, as a Hilt fragment base's onAttach does.
 */
abstract class BookingScreenFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BookingBaseFragment<T>(viewModelClass) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentManager(this).generatedComponent() as FragmentComponentImpl).injectBookingScreen(this)
    }

    /** The screen's content has laid out again: the booking screen fits its map to the sheet. */
    fun onBookingDismissed() = mainViewModel.onBottomSheetResized()
}
