package app.stats

/**
 * Base of the realtime notification stats, kept in their own store and sent on their own config.
 */
internal sealed class BaseStat : Stat(StatKind.NOTIFICATION_STATS)
