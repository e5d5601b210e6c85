/*
 * Starts loadViaAddresses on viewModelScope with Dispatchers.IO and returns at once, without
 * waiting.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun EditPrebookingViewModel.onViaSetJob() { viewModelScope.launch(Dispatchers.IO) { loadViaAddresses() } }
