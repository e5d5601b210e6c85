/*
 * Holds the side-menu screen state in a MutableStateFlow, filled from the user-account use case
 * and the configuration repository. onStart loads account data, then cancels any previous refresh
 * job and launches a new one that runs initMenuItems. onResume reloads only the account data.
 * menuItems is a synchronized list that collects entries, and each change is published to uiState
 * as a separate list copy. The visibility setters and the driver job click pass this view model to
 * supplier objects and invoke them.
 */
package app.menu

import domain.usecase.analytics.Analytics
import analytics.events.SideMenuViewedEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.config.QuateBexDependencies
import app.configuration.ConfigurationRepository
import app.coupon.model.BadgeModel
import app.menu.model.FormState
import app.result.Result
import app.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import useraccount.FetchUserAccountUseCaseImpl
import java.util.ArrayList
import java.util.Collections

public class MenuViewModel(
    application: Application,
    public val config: QuateBexDependencies,
    public val menuUseCase: FetchUserAccountUseCaseImpl,
    public val navigator: Analytics,
    public val sessionRepository: ConfigurationRepository,
) : BaseViewModel(application) {
    /**
     * Every write goes through update, which applies copy atomically, so concurrent writers don't
     * overwrite each other's changes.
     */
    public val uiState: MutableStateFlow<MenuScreenState> = MutableStateFlow(MenuScreenState())

    /**
     * Volatile so the last assigned refresh job is visible to whichever thread next cancels it.
     */
    @Volatile
    public var job: Job? = null

    /**
     * Synchronized because items may be added from different coroutines; uiState only ever
     * receives a toList() snapshot of it.
     */
    public val menuItems: MutableList<FormState> = Collections.synchronizedList(ArrayList())

    public var dialogState: BadgeModel = BadgeModel()

    /** The account item's subtitle: the user's phone number, once the account has loaded. */
    public var accountSubtitle: String? = null

    public override fun onStart() {
        viewModelScope.launch {
            loadMenuData(false)
            // The earlier refresh is cancelled before the new one starts, so repeated onStart
            // calls don't stack refreshes; this runs only after the account load returns.
            job?.cancel()
            job = refreshMenu()
        }
    }

    public override fun onResume() {
        viewModelScope.launch {
            loadMenuData(false)
        }
    }

    public fun clearError() {
        uiState.update { it.copy(isMenuOpen = false) }
    }

    public fun openMenu() {
        // Tracking runs on IO in its own coroutine, so the menu opens in uiState without waiting
        // for it.
        viewModelScope.launch(Dispatchers.IO) {
            navigator.track(SideMenuViewedEvent)
        }
        uiState.update { it.copy(isMenuOpen = true) }
    }

    private fun refreshMenu(): Job = viewModelScope.launch {
        loadMenuItems()
    }

    private suspend fun loadMenuItems() {
        // coroutineScope suspends until any child coroutines started in this block finish, so the
        // job from refreshMenu ends only after them.
        coroutineScope {
            initMenuItems(this@MenuViewModel)
        }
    }

    public suspend fun loadMenuData(forceRefresh: Boolean) {
        // On Error both userName and accountSubtitle keep their previous values.
        when (val menuResult = menuUseCase.fetchUserAccount(forceRefresh)) {
            is Result.Success -> {
                accountSubtitle = menuResult.data.user.phone
                uiState.update { it.copy(userName = menuResult.data.user.fullName()) }
            }
            is Result.Error -> Unit
        }
    }

    // True when the configuration offers a support phone number or e-mail.
    public suspend fun hasActiveSession(): Boolean {
        val config = sessionRepository.getCustomerSupportConfig()
        return config != null && (config.phoneNumber != null || config.emails != null)
    }

    private suspend fun addMenuItemIfAllowed() {
        if (hasActiveSession()) {
            // Tapping this entry sets isHelpCenterVisible in uiState.
            menuItems.add(
                FormState(
                    2131165545,
                    2131952164,
                    onClick = { uiState.update { it.copy(isHelpCenterVisible = true) } },
                )
            )
            // A copy is published, so later additions to menuItems don't change a state that was
            // already emitted.
            uiState.update { it.copy(menuItems = menuItems.toList()) }
        }
    }

    public suspend fun initHelpCenterMenuItem() {
        addMenuItemIfAllowed()
    }

    // Each item of the menu opens its screen when set visible.
    public fun setAccountFlowVisible(visible: Boolean) {
        if (visible) LogoutAction(this)()
    }

    public fun setPaymentsFlowVisible(visible: Boolean) {
        if (visible) PaymentFlowErrorSupplier(this).invoke()
    }

    public fun setDismissFlowVisible(visible: Boolean) {
        if (visible) FlowActionSupplier(this, 0).invoke()
    }

    public fun setReportFlowVisible(visible: Boolean) {
        if (visible) ReportFlowSupplier(this).invoke()
    }

    public fun setPaymentFlowErrorVisible(visible: Boolean) {
        if (visible) DismissFlowSupplier(this).invoke()
    }

    public fun setCancelFlowVisible(visible: Boolean) {
        if (visible) CancelFlowSupplier(this).invoke()
    }

    public fun setClearFlowVisible(visible: Boolean) {
        if (visible) ClearFlowSupplier(this).invoke()
    }

    public fun setSettingsFlowVisible(visible: Boolean) {
        if (visible) CloseFlowSupplier(this).invoke()
    }

    public fun onDriverJobItemClick(url: String) {
        // Unlike the visibility setters, this always runs, passing the clicked url.
        LogMessageSupplier(this, url).invoke()
    }
}
