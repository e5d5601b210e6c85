/*
 * Holds the tip dialog's screen state and fills in the currency code from the configuration
 * repository once, when the view model is created.
 */
package app.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomTipInputDialogViewModel(
    configurationRepository: ConfigurationRepository
) : ViewModel() {

    val screenState = MutableStateFlow(ScreenState(""))

    init {
        // The read runs on the IO dispatcher within viewModelScope, so it is cancelled if the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val currencyCode = configurationRepository.getCurrencyCode()
            // A null code is stored as an empty string, so currencyCode stays non-null.
            screenState.update { it.copy(currencyCode = currencyCode.orEmpty()) }
        }
    }
}
