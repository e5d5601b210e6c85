/*
 * Stand-in for kotlinx.coroutines' default dispatcher under the short name the files use (the type
 * of `Gm.Y_2.a`); its work runs on Dispatchers.Default.
 */
@file:Suppress("ClassName")

package Nm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class c_2 internal constructor() : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = Dispatchers.Default.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)
}
