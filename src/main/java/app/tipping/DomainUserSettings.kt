/*
 * Holds user settings, here only a tip that defaults to none.
 */
package app.tipping

public data class DomainUserSettings(
    public val tip: DomainTip? = null
)
