package app.navigation.callbacks

import app.result.Result
import app.tipping.DomainTip

/**
 * Gives the tip to start from; the flag asks for a fresh load where the source can give one.
 */
interface BookingFlowLauncher {
    suspend fun lanviTor(refresh: Boolean): Result<DomainTip?>
}
