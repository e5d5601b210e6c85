/*
 * Loads locales and the user account in parallel, then hands both to handleProfileResult. Both
 * calls run on Dispatchers.IO in viewModelScope, so they share the view model's lifetime rather
 * than the caller's.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.result.Result.Error as ErrorResult
import app.result.Result.Success as SuccessResult
import java.util.Locale

suspend fun fetchUserProfileCoroutine(viewModel: UserProfileViewModel) {
    val scope = viewModel.viewModelScope
    val fetchCommunicationLanguagesDeferred = scope.async(Dispatchers.IO) { fetchCommunicationLanguagesCoroutine(viewModel) }
    val fetchUserAccountDeferred = viewModel.viewModelScope.async(Dispatchers.IO) { fetchUserAccountCoroutine(viewModel) }
    // Awaiting the locales first does not delay the account call, which is already running.
    val locales_result = fetchCommunicationLanguagesDeferred.await()
    val profile_items = ArrayList<Locale>()
    when (locales_result) {
        is SuccessResult -> profile_items.addAll(locales_result.data)
        is ErrorResult -> profile_items.clear()
    }
    val account_result = fetchUserAccountDeferred.await()
    viewModel.handleProfileResult(account_result, profile_items)
}
