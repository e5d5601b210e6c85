/*
 * Stand-in for kotlinx.coroutines' IO dispatcher under the short name the files use: the class
 * (`cache.disk.DiskCache` takes one) and its one instance `k` (the Java callers' `Nm.b_2.k`); its
 * work runs on Dispatchers.IO.
 */
@file:Suppress("ClassName")

package Nm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class b_2 private constructor() : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = Dispatchers.IO.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)

    companion object {
        @JvmField
        val k = b_2()
    }
}
