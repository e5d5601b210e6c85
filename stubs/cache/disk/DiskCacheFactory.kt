package cache.disk

import kotlinx.coroutines.Dispatchers
import okio.FileSystem

/**
 * Stand-in: the image loader's singleton disk cache maker, under the name the app's
 * `DiskCacheHolder` hands to `lazy`. It builds the one `DiskCache` in an `image_cache` folder of
 * the system's temporary directory, on the IO dispatcher, sized as the image loader's builder sizes
 * it by default: 2% of the free space there, kept between 10 MB and 250 MB.
 */
class DiskCacheFactory : () -> DiskCache {
    override fun invoke(): DiskCache {
        val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "image_cache"
        FileSystem.SYSTEM.createDirectories(directory)
        val freeSpace = directory.toFile().usableSpace
        val maxSize = (freeSpace * 0.02).toLong().coerceIn(10L * 1024 * 1024, 250L * 1024 * 1024)
        return DiskCache(maxSize, Dispatchers.IO, FileSystem.SYSTEM, directory)
    }
}
