/*
 * Backs the About screen: on creation it logs a view event and loads the version text into
 * uiState, and each link tap logs its own event, builds a URL and hands it to the matching
 * navigator.
 */
package app.about

import analytics.events.AboutViewedEvent
import analytics.events.PrivacyPolicySelectedEvent
import analytics.events.TermsAndConditionsSelectedEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.info.HelpUrlBuilder
import app.info.SupportUrlBuilder
import app.update.AppSettings
import domain.usecase.analytics.Analytics
import app.ui.common.BaseViewModel
import app.ui.common.Clearable
import app.ui.common.PrivacyPolicyNavigator
import app.ui.common.TermsAndConditionsNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AboutViewModel(
    application: Application,
    private val analytics: Analytics,
    private val privacyPolicyNavigation: PrivacyPolicyNavigator,
    private val termsNavigation: TermsAndConditionsNavigator,
    private val privacyPolicyUrlProvider: HelpUrlBuilder,
    private val termsUrlProvider: SupportUrlBuilder,
    private val appSettings: AppSettings,
    private val clearable: Clearable,
) : BaseViewModel(application) {

    val uiState = MutableStateFlow<AboutScreenState>(AboutScreenState())

    init {
        // Runs off the main thread on Dispatchers.IO; the view event is tracked before the version
        // is read.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(AboutViewedEvent)
            // update retries its lambda if the value changed concurrently, so
            // buildVersionNameWithVersionCode may be called more than once.
            uiState.update {
                val appVersionWithVersionCode = appSettings.buildVersionNameWithVersionCode()
                it.copy(appVersion = appVersionWithVersionCode)
            }
        }
    }

    fun onPrivacyPolicyClick() {
        // Tracks the selection first, then builds the URL and navigates; the terms handler below
        // follows the same order.
        viewModelScope.launch {
            analytics.track(PrivacyPolicySelectedEvent)
            val url = privacyPolicyUrlProvider.buildUrl()
            privacyPolicyNavigation(url)
        }
    }

    fun onTermsAndConditionsClick() {
        viewModelScope.launch {
            analytics.track(TermsAndConditionsSelectedEvent)
            val url = termsUrlProvider.buildUrl()
            termsNavigation(url)
        }
    }

    override fun onCleared() {
        // Releases whatever the injected Clearable holds when the view model is destroyed.
        clearable.clear()
    }
}
