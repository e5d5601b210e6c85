/*
 * Base dialog fragment that hosts the payment method list screen in Compose for any list view
 * model subtype. Its view is a ComposeView that renders the screen inside PassengerTheme.
 * Lifecycle calls are relayed to the view model: onResume on resume, and onStop after the default
 * cancel handling. Most lifecycle overrides are final, so subclasses cannot change this wiring.
 */
package app.paymentmethodlist

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseThemedFragment

abstract class PaymentMethodListFragment<T : PaymentMethodListViewModel>(value: Class<T>) : BaseThemedFragment<T>(value) {

    @StyleRes
    final override fun getTheme(): Int = dialogThemeResId()

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The view model's onStop runs after the default cancel handling finishes.
        viewModel.onStop()
    }

    final override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel::class.java
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        // The view returned by the superclass is discarded, and only the Compose view is used.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).also {
            it.setContent {
                PassengerTheme(false, paymentMethodsListScreen(this))
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

}
