/*
 * Gives bottom-sheet dialogs a view model built lazily from the injected factory, and ties that
 * view model's events to the sheet. onCreateView creates the loading dialog and subscribes to
 * dismissal and status-message events. onViewCreated then binds the shared message and prompt
 * observers. The factory in binding must be set before onCreateView runs, because that is where
 * viewModel is first read.
 */
package app.ui.common

import alertdialog.AlertDialogHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.injection.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : BaseViewModel>(
    val viewModelClass: Class<T>
) : BottomSheetDialogFragment() {

    lateinit var loadingDialog: AlertDialogHelper
    lateinit var binding: ViewModelFactory<T>

    /**
     * Built on first read from the store that requireViewModelStore returns and the factory in
     * binding. Reading it before binding is assigned throws, and changing the store has no effect
     * once the view model exists.
     */
    val viewModel: T by lazy { ViewModelProvider(requireViewModelStore(), binding)[viewModelClass] }

    open fun requireViewModelStore(): ViewModelStore = viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        loadingDialog = AlertDialogHelper(context)
        viewModel.dismissEvent.observe(viewLifecycleOwner) { dismiss() }
        // A status message shows or closes the loading dialog, whose dismissal asks the view model to close
        // (`FavouriteActionHandler`, its last kind).
        val requestDismiss = BottomSheetDismissAction(0, viewModel, BaseViewModel::class.java, "requestDismiss", "requestDismiss()V", 0)
        viewModel.statusMessageEvents.observe(viewLifecycleOwner) { event ->
            val status = event.consume() ?: return@observe
            loadingDialog.onDismiss = { requestDismiss() }
            loadingDialog.setMessage(status.title, status.iconResId)
            // NoButtonStyle closes the dialog; every other status shows it.
            if (status is NoButtonStyle) loadingDialog.dialog?.dismiss() else loadingDialog.dialog?.show()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindMainObservers(context, viewLifecycleOwner)
        viewModel.bindExtraObservers(context, viewLifecycleOwner)

    }
}
