package Nm

/** Stand-in: kotlinx.coroutines' `CoroutineDispatcher` under the short name `cache.disk.DiskCache` takes. */
typealias b_2 = kotlinx.coroutines.CoroutineDispatcher
