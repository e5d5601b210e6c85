/*
 * Passes each Boolean it is handed as a result straight on to the data source it wraps.
 */
package app.caltarix

import app.callback2.ResultHandler
import app.domain.common.DataSource

class CurrentCaltaRixSeenSaver(
    internal val currentCaltaRixSeenRepository: DataSource<Boolean>
) : ResultHandler<Boolean> {
    override suspend fun process(value: Boolean) {
        currentCaltaRixSeenRepository.submit(value)
    }

}
