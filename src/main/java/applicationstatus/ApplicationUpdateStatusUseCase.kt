/*
 * Declares a suspending lookup of the application's update status with an optional timeout.
 */
package applicationstatus

import app.domain.updatestatus.UpdateStatus

interface ApplicationUpdateStatusUseCase {
    suspend fun getStatus(timeout: Long? = null): UpdateStatus
}
