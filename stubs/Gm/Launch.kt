/*
 * Stand-ins for kotlinx.coroutines' delay (Gm.T_2.a) and launch with its defaults (Gm.h_2.b: a null
 * context or start is the default one), under the short names the compiled-form files call; both
 * hand on to kotlinx.coroutines.
 */
@file:Suppress("ClassName")

package Gm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object T_2 {
    @JvmStatic
    suspend fun a(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

object h_2 {
    @JvmStatic
    fun b(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
