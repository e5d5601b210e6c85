package net.zalvilix

import app.cache.local.LocalCacheConfig
import app.options.ThreadOption
import java.util.concurrent.Executor

/** The chat SDK's options as it was set up: where its callbacks run, and the executor for NEW_THREAD. */
class SdkOptions(
    val threadOption: ThreadOption,
    val executor: Executor,
    val cacheConfig: LocalCacheConfig = LocalCacheConfig(),
)
