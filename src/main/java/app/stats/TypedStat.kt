/*
 * Passes only the kind, so Stat's timestamp defaults to TimeProvider.now() at construction.
 */
package app.stats

internal abstract class TypedStat(type: StatKind) : Stat(type)
