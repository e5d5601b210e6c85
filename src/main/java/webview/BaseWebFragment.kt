package webview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.hilt.managers.ComponentManager
import app.ui.common.BaseScreenFragment
import com.belronex.passengerapp.presentation.screens.web.WebFragment
import com.belronex.passengerapp.presentation.screens.web.WebViewEvent
import web.WebViewModel

/**
 * Base of the web screen (WebFragment's): a screen that claims the back press
 * ([handlesBackPress]) gets it in [onBackPressed], whose own handling, like a Close the screen
 * posts, closes it through the view model.
 */
abstract class BaseWebFragment<T : WebViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {

    /** Injected, as the generated fragment bases are, by the component of the activity that hosts it. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentManager(this).generatedComponent() as WebInjector).injectWeb(this as WebFragment)
    }

    open fun handlesBackPress() = false

    open fun onBackPressed() {
        requestDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (handlesBackPress()) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressed()
            })
        }
        viewModel.viewEvents.observe(viewLifecycleOwner) { if (it is WebViewEvent.Close) requestDismiss() }
    }
}

/** What a fragment component fills the web screen's members with (its view model's factory). */
interface WebInjector {
    fun injectWeb(fragment: WebFragment)
}
