/*
 * Base view model for a web screen: subclasses supply the URL and title, and onStart posts the
 * toolbar, the title and a load request for the screen and web view to observe. The toolbar's
 * close icon routes through DismissRequest to requestDismiss and then to the back navigator.
 */
package web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.R
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import app.payment.presentation.FavouriteActionsDispatcher
import app.ui.common.BaseViewModel
import com.belronex.passengerapp.presentation.screens.web.WebEvent
import com.belronex.passengerapp.presentation.screens.web.WebViewEvent
import ui.StringResolver

/**
 * 웹 ViewModel
 *
 * @property backNavigator 백 네비게이터
 */
abstract class WebViewModel(
    application: Application,
    val backNavigator: FavouriteActionsDispatcher
) : BaseViewModel(application) {

    val state: MutableLiveData<ToolbarModel> = MutableLiveData<ToolbarModel>()
    val title: MutableLiveData<String?> = MutableLiveData<String?>()

    /** The page the screen shows. */
    abstract val url: String

    /** What the web view is asked to do: the page to load, posted on start. */
    val webEvents = MutableLiveData<WebEvent>()

    /** What the screen is asked to do. */
    val viewEvents = MutableLiveData<WebViewEvent>()

    final override fun onStart() {
        setViewState(2)
        val toolbarNavigationIcon = IconModel(
            resourceId = R.drawable.ord_close_24,
            contentDescription = StringResolver.getString(
                this,
                R.string.coupon_card_dialog_close_accessbility
            ),
            onClick = DismissRequest(this)
        )

        // postValue delivers on the main thread later, so observers may see these three updates
        // only after onStart returns.
        state.postValue(
            ToolbarModel(
                title = "",
                toolbarNavigationIconModel = toolbarNavigationIcon
            )
        )
        // The title may be null.
        title.postValue(provideTitle())
        webEvents.postValue(WebEvent.LoadUrl(url))
    }

    /**
     * Final, so every subclass dismisses the same way, by invoking the back navigator.
     */
    final override fun requestDismiss() {
        backNavigator.invoke()
    }

    abstract fun provideTitle(): String?
}
