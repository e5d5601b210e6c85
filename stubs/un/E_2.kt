package un

/** Stand-in: okio's `Path` under the short name the first commit's disk cache (`cache.disk.DiskCache`) uses. */
typealias E_2 = okio.Path
