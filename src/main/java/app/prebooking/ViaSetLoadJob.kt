package app.prebooking

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun EditPrebookingViewModel.loadViaAddresses() {
    // A failed fetch ends the load, so the booking's vias are left at their old value.
    val addrs = addressRepositoryUseCase.fetchAddresses() as? Result.SuccessResult ?: return
    val vias = addrs.data?.vias
    addressLabels.clear()
    // Labels are cleared even when there is no booking to update.
    val existing = booking ?: return
    val updated = existing.copy(waypoints = vias?.let { ArrayList(it) })
    booking = updated
    // The booking field is replaced before the update is launched, so readers see the new vias at
    // once.
    viewModelScope.launch(Dispatchers.IO) { updateViasCoroutine(this@loadViaAddresses, updated) }
}
