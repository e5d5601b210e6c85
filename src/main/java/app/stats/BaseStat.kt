package app.stats

/**
 * Base for stats with no type, timestamp or extra data; the constructor passes null, 0 and 0.
 */
internal sealed class BaseStat : Stat(null, 0L, 0)
