package un

/** Stand-in: okio's `FileSystem` under the short name `cache.disk.DiskCache` is handed (a subtype of `o_2` there). */
typealias y_2 = okio.FileSystem
