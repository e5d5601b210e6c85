/*
 * Wraps the recent entries as one value in a mutable ArrayList.
 */
package app.recents

data class DomainRecents(
    val recents: ArrayList<DomainRecent>
)
