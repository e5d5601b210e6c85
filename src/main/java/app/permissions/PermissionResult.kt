/*
 * Permission request outcome: granted, or denied along with whether to show a rationale.
 */
package app.permissions

sealed class PermissionResult {
        object Granted : PermissionResult()

        data class Denied(
            val shouldShowRationale: Boolean
        ) : PermissionResult()
    }
