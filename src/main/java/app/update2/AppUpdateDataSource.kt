/*
 * Common contract for sources that check for an application update and may start one.
 */
package app.update2

import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.application.ApplicationUpdateInfo

interface AppUpdateDataSource {

    suspend fun requestUpdate(): Outcome
    suspend fun checkForUpdate(): Result<ApplicationUpdateInfo>
}
