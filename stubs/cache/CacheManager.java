package cache;

/**
 * Stand-in: the concurrency library's (Guava's) empty base of its futures utilities under the short
 * name {@code app.concurrent.Futures} extends (Guava's own is not public).
 */
public abstract class CacheManager {
}
