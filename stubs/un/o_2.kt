package un

/** Stand-in: okio's `FileSystem` under the short name `cache.disk.DiskCache` returns as its file system. */
typealias o_2 = okio.FileSystem
