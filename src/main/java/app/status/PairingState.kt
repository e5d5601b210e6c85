/*
 * Pairing state: Idle with no data, a list of pairing info on success, or a general or pairing
 * error.
 */
package app.status

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import error.AppError

sealed class PairingState {
    object Idle : PairingState()
    data class Success(val data: List<DomainPairingInfo>) : PairingState()
    data class Error(val error: AppError? = null) : PairingState()
    data class PairingError(val error: AppError? = null) : PairingState()
}
