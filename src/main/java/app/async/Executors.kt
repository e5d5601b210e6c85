package app.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Creates a single-thread executor with a custom thread name prefix. */
fun newNamedSingleThreadExecutor(threadNamePrefix: String): ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix))
