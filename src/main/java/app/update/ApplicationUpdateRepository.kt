package app.update

import app.domain.update.DomainUpdate
import app.result.Result

/** Whether a newer app version is available or this one is deprecated, and where to get it. */
interface ApplicationUpdateRepository {
    suspend fun checkForUpdate(): Result<DomainUpdate>
}
