package app.booking.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.core.Event
import app.fields.FieldLayoutMode
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity
import app.injection.ViewModelFactory
import app.ui.common.BaseScreenFragment
import app.ui.common.BaseViewModel
import app.ui.common.applyWindowInsets
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Base for booking screens that share the activity's BookingViewModel instead of owning one.
 */
abstract class BookingBaseFragment<T : BaseViewModel> constructor(
    viewModelClass: Class<T>
) : BaseScreenFragment<T>(viewModelClass) {

    /**
     * Must be set before viewModel is first read, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<BookingViewModel>

    override val isAsapBookingScreen: Boolean get() = true

    /** Whether back leaves the screen, and whether the toolbar shows over it; a banner screen turns both off. */
    open val isBackNavigationAllowed: Boolean get() = true
    open val isToolbarVisible: Boolean get() = true

    /**
     * Scoped to the activity, so every booking fragment sees the same instance and its state.
     */
    val mainViewModel: BookingViewModel by activityViewModels { viewModelFactory }

    /** The booking screen's view model, which the ride's screens start as they show. */
    val elnoViaViewModel: BookingViewModel get() = mainViewModel

    /** The booking screen's events: an open-menu event opens or closes the side menu. */
    fun handleDriverUpdate(event: Any?) {
        val openMenu = (event as? Event<*>)?.consume() as? BookingActivityEvent.OpenMenuEvent ?: return
        val menu = (activity as? MenuBaseActivity<*>)?.menuViewModel ?: return
        if (openMenu.shouldMenuBeOpen) menu.openMenu() else menu.clearError()
    }

    /** How the screen's fields lay out in the booking sheet. */
    open fun getLayoutMode(): FieldLayoutMode = FieldLayoutMode.WRAP

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied after the base setup so that later code sees the padded view.
        applyWindowInsets(view)
    }
}
