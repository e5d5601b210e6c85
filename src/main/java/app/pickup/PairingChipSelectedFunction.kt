/*
 * Fire-and-forget entry point: runs pairingChipSelectedCoroutine on Dispatchers.IO in
 * viewModelScope, cancelled with the ViewModel.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PickupViewModel.pairingChipSelectedFunction() {
                viewModelScope.launch(Dispatchers.IO) {
                    pairingChipSelectedCoroutine()
                }
            }
