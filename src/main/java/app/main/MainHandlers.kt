/*
 * Holds one lazily built Handler that posts work to the main thread.
 */
package app.main

import android.os.Handler
import android.os.Looper

object MainHandlers {

    /**
     * This is a Lazy, so callers read .value; NONE means no lock, so the first access should come
     * from one thread.
     */
    val mainHandler = lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

}
