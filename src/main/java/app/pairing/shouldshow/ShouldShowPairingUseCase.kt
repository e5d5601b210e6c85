/*
 * Reports whether pairing should show, wrapping the repository's pair-and-pay flag in a success
 * result.
 */
package app.pairing.shouldshow

import app.configuration.ConfigurationRepository
import app.result.Result

class ShouldShowPairingUseCase(
    private val repository: ConfigurationRepository,
) {

    suspend fun shouldShow(): Result<Boolean> {
        return Result.SuccessResult(repository.isPairAndPayEnabled())
    }
}
