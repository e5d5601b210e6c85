/*
 * Process status: Idle, Pending, Cancelled, or a general or pairing error with an optional
 * AppError.
 */
package app.status

import error.AppError

sealed class Process {
    object Cancelled : Process()
    data class Error(val error: AppError? = null) : Process()
    object Idle : Process()
    data class PairingError(val error: AppError? = null) : Process()
    object Pending : Process()
}
