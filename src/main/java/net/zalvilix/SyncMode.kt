/*
 * Sync modes, each mapped to a lowercase string stored in value.
 */
package net.zalvilix

enum class SyncMode(internal val value: String) {
    DEFAULT("default"),

    LONG("long"),

    BACK_SYNC("back_sync")
}
