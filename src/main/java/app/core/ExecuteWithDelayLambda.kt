package app.core

import applicationstatus.GetAppUpdateStatusBlock
import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
class ExecuteWithDelayLambda(private val useCase: GetAppUpdateStatusBlock<*>) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is unused; the call returns whatever useCase.invoke() returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return useCase.invoke()
    }
}
