/*
 * A single suspending action for asking for permission, so implementations may call other suspend
 * functions.
 */
package location

interface PermissionHandler {
    suspend fun requestPermission()
}
