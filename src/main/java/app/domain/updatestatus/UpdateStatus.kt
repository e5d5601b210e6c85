/*
 * A closed set of update outcomes, where only Deprecated carries a store link and Error holds an
 * optional AppError.
 */
package app.domain.updatestatus

import error.AppError

sealed class UpdateStatus {
    object UpToDate : UpdateStatus()
    object Unknown : UpdateStatus()
    data class Error(val error: AppError?) : UpdateStatus()
    data class Deprecated(val storeUrl: String) : UpdateStatus()
}
