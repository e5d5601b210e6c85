/*
 * Stand-in for kotlinx.coroutines' launch with its defaults under the short name the compiled-form
 * files call (Gm.h_2.b: a null context or start is the default one); it hands on to
 * kotlinx.coroutines.
 */
@file:Suppress("ClassName")

package Gm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object h_2 {
    @JvmStatic
    fun b(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
