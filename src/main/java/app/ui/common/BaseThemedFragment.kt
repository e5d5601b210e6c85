/*
 * Base for fragments that build their view model the same way as the other bases but only create
 * the loading dialog, without subscribing it to status messages. Once the view exists, it pops the
 * back stack on dismiss events and binds the shared observers. In dark mode it paints the root
 * view with a resolved theme colour, and it installs a top and bottom insets listener.
 */
package app.ui.common

import alertdialog.AlertDialogHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.q_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.injection.ViewModelFactory
import app.theme.ThemeColors
import com.google.android.material.elevation.ElevationOverlayProvider
import ui.TopAndBottomInsetsListener

abstract class BaseThemedFragment<T : BaseViewModel>(
    val viewModelClass: Class<T>
) : q_2() {

    lateinit var loadingDialog: AlertDialogHelper
    lateinit var binding: ViewModelFactory<T>

    /**
     * Chooses between two style resources by dark mode. With no activity the check is not true, so
     * the second one is returned.
     */
    fun dialogThemeResId(): Int =
        if (activity?.let { ThemeColors.isDarkMode(it) } == true) 2132017477 else 2132017478

    val viewModel: T by lazy { ViewModelProvider(requireViewModelStore(), binding)[viewModelClass] }

    open fun requireViewModelStore(): ViewModelStore = viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loadingDialog = AlertDialogHelper(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dismissEvent.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        viewModel.bindMainObservers(context, viewLifecycleOwner)
        viewModel.bindExtraObservers(context, viewLifecycleOwner)
        context?.let { safeContext ->
            if (ThemeColors.isDarkMode(safeContext)) {
                // In dark mode the background gets the elevation overlay colour.
                val themeColor = ThemeColors.resolveThemeColor(safeContext, 2130903356)
                val resolvedColor = ElevationOverlayProvider(safeContext).compositeOverlayIfNeeded(themeColor, 0.0f)
                this.view?.setBackgroundColor(resolvedColor)
            }
        }
        // Replaces any insets listener already set on this view.
        ViewCompat.setOnApplyWindowInsetsListener(view, TopAndBottomInsetsListener(view))
    }
}
