/*
 * Loads the customer-support config into a HelpCenterViewModel. It first marks uiState as Loading,
 * then copies phone, e-mails and subject into the ViewModel's fields. It then publishes either
 * Error or a Loaded state with visibility flags.
 */
package app.helpcenter

import app.configuration.ConfigurationRepository
import app.payment3.LoadingState
import kotlinx.coroutines.flow.update

suspend fun helpCenterViewModelLoader(
    viewModel: HelpCenterViewModel,
    configurationRepository: ConfigurationRepository
) {
    viewModel.uiState.update { it.withLoadingState(LoadingState.Loading) }
    viewModel.phoneNumber = configurationRepository.getCustomerSupportConfig()?.phoneNumber
    viewModel.emails = configurationRepository.getCustomerSupportConfig()?.emails
    viewModel.supportUrl = configurationRepository.getCustomerSupportConfig()?.emailSubject
    // Local vals hold the values read from the mutable ViewModel properties, so the checks below
    // work on fixed values.
    val phoneNumber = viewModel.phoneNumber
    val supportEmails = viewModel.emails
    // The state is Error only when both are null. With no phone and an empty e-mail list, it
    // becomes Loaded with both flags false.
    if (phoneNumber == null && supportEmails == null) {
        viewModel.uiState.update { it.withLoadingState(LoadingState.Error) }
        return
    }
    viewModel.uiState.update {
        HelpCenterViewState(
            loadingState = LoadingState.Loaded,
            phoneAvailable = phoneNumber != null,
            emailAvailable = fun(): Boolean {
                val items = supportEmails
                return if (items == null) false else items.isNotEmpty()
            }()
        )
    }
}
