/*
 * Holds the support contact fields and the help-center view state. The loader launched in init
 * fills the three fields and updates uiState, and the click handlers read those fields to dial a
 * number or start an e-mail.
 */
package app.helpcenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationRepository
import app.navigation2.ContextHolder
import app.navigation6.PhoneDialer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HelpCenterViewModel(
    private val applicationContext: PhoneDialer,
    private val cacheManager: ContextHolder,
    configurationRepository: ConfigurationRepository
) : ViewModel() {
    var phoneNumber: String? = null
    var emails: List<String>? = null
    var supportUrl: String? = null
    val uiState = MutableStateFlow(HelpCenterViewState())

    init {
        // Running in viewModelScope, the load is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            helpCenterViewModelLoader(
                viewModel = this@HelpCenterViewModel,
                configurationRepository = configurationRepository
            )
        }
    }

    // Starts a call to the configured support number, if any.
    fun onPhoneClick() {
        // Until the loader sets phoneNumber, or when the config has none, the click does nothing.
        val number = phoneNumber ?: return
        applicationContext.dialPhoneNumber(number)
    }

    // Starts an e-mail to the configured support addresses, if any.
    fun onEmailClick() {
        // supportUrl is passed along with the recipients and may be null.
        val recipients = emails ?: return
        cacheManager.sendEmail(recipients, supportUrl)
    }
}
