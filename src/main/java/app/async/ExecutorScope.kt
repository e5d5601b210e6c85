package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService

/** A coroutine scope whose work runs on [executor]. */
class ExecutorScope(executor: ExecutorService) : CoroutineScope by CoroutineScope(executor.asCoroutineDispatcher())
