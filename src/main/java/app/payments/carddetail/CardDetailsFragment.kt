/*
 * Hosts the card-details Compose screen inside a fragment and passes lifecycle events to its view
 * model. onCreateView lets the base class run, then returns a ComposeView that draws
 * CardDetailsContent inside PassengerTheme. onViewCreated calls viewModel.onStart once the view
 * exists, and every onResume calls viewModel.onResume.
 */
package app.payments.carddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseScreenFragment

abstract class CardDetailsFragment<T : CardDetailsViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {
    /**
     * Fixed to true for every subclass of this fragment.
     */
    override val isAsapBookingScreen: Boolean get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call still runs even though the view it returns is dropped in favour of the
        // ComposeView below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    CardDetailsContent(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
