/*
 * Stage status: Idle, Empty, or a general or pairing error with an optional AppError.
 */
package app.status

import error.AppError

sealed class Stage {
    object Empty : Stage()
    data class Error(val error: AppError? = null) : Stage()
    object Idle : Stage()
    data class PairingError(val error: AppError? = null) : Stage()
}
