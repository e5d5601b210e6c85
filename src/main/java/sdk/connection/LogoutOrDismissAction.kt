/*
 * A single function object whose behaviour depends on kind. Kind 0 logs out the target
 * ConnectionManager and returns Unit. Any other kind dismisses the target snackbar and returns
 * true.
 */
package sdk.connection

import androidx.compose.material3.SnackbarData as SnackbarMessage

class LogoutOrDismissAction(
    private val target: Any,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as ConnectionManager).handleLogout2()
                Unit
            }
            else -> {
                (target as SnackbarMessage).dismiss()
                true
            }
        }
    }
}
