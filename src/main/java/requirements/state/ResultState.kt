package requirements.state

import error.AppError

/**
 * Idle, Done, or Error, whose AppError is optional and defaults to null.
 */
sealed class ResultState {
    object Idle : ResultState()
    data class Error(val error: AppError? = null) : ResultState()
    object Done : ResultState()
}
