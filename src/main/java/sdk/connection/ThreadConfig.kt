/*
 * Threading settings: a cached thread pool created only on first use, with threads named using
 * "o-toe", and UI_THREAD as the dispatch thread.
 */
package sdk.connection

import app.async.NamedThreadFactory
import app.chat2.DispatchThread
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadConfig {

    /**
     * The pool is built only when .value is first read.
     */
    val cachedExecutor: Lazy<ExecutorService> = lazy {
        Executors.newCachedThreadPool(NamedThreadFactory("o-toe"))
    }

    val dispatcher: DispatchThread = DispatchThread.UI_THREAD
}
