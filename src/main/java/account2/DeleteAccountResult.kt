/*
 * The outcomes of deleting an account; Error carries an AppError, which may be null.
 */
package account2

import error.AppError

sealed class DeleteAccountResult {
    object Success : DeleteAccountResult()
    object HasActiveBookings : DeleteAccountResult()
    data class Error(val error: AppError?) : DeleteAccountResult()
}
