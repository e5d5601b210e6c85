package app.constants

import java.util.concurrent.ConcurrentHashMap

object CacheDefaults {
    /**
     * A const val is inlined at use sites, so changing it needs callers recompiled.
     */
    const val DEFAULT_SIZE = 0

    init {
        // Created on class initialization and not kept.
        ConcurrentHashMap<Any, Any>()
    }
}
