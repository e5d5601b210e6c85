/*
 * Holds one shared disk cache, created by DiskCacheFactory on first access.
 */
package cache.disk

public object DiskCacheHolder {
    val lazyDiskCache = lazy(DiskCacheFactory())
}
