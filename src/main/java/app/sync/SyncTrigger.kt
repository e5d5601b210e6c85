/*
 * Causes recorded on a sync event: construction, fetch or dispose.
 */
package app.sync

enum class SyncTrigger {
    CONSTRUCTOR,
    FETCH,
    DISPOSE
}
