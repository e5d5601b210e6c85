/*
 * Hosts the shared address search Compose screen in a fragment, typed by the address search view
 * model it drives. The fragment lifecycle feeds the view model: after the view exists,
 * notifyViewCreated runs (onStart by default), and each resume calls onResume, which
 * favourite-action results also reuse to reload. Subclasses can change only the content modifier
 * and the view-created hook, because the lifecycle overrides are final.
 */
package app.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.core.Event
import app.favourites.di.NoResult
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.common.BaseScreenFragment

/**
 * Base fragment for the address search screens.
 * Shows [SearchAddressScreen] in a [ComposeView].
 */
abstract class BaseSearchAddressFragment<T : AddressSearchViewModel> constructor(viewModelClass: Class<T>) :
        BaseScreenFragment<T>(viewModelClass) {
    /**
     * Fixed to true for every subclass and cannot be overridden further.
     */
    final override val isAsapBookingScreen get() = true

    /**
     * Subclasses override this to change the screen's outer spacing; the default adds only top
     * padding.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    protected open fun contentModifier(): Modifier = Modifier.padding(top = Dimens.Dimen8)

    /**
     * Runs once per created view, after super.onViewCreated; an override that skips the super call
     * also skips viewModel.onStart.
     */
    protected open fun notifyViewCreated() {
        viewModel.onStart()
    }

    /**
     * Creates the [ComposeView] and sets the [SearchAddressScreen] content.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super.onCreateView is discarded, and this ComposeView becomes the
        // fragment's view.
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    SearchAddressScreen(
                        viewModel = viewModel,
                        modifier = contentModifier(),
                    )
                }
            }
        }
    }

    /**
     * A favourite action's result (one changed or removed) loads the suggestions again; an event
     * already taken does nothing.
     */
    protected fun handleAddress(event: Event<NoResult>) {
        // onResume is reused as the reload trigger, the same call made on every fragment resume.
        if (event.consume() != null) {
            viewModel.onResume()
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Final, so the order of super call then notifyViewCreated holds in every subclass.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        notifyViewCreated()
    }
}
