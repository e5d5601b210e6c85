/*
 * Stand-in for lifecycle-compose's collectAsStateWithLifecycle (outside code) in the compiled
 * form, under the short name the chat screens call (`i2.b_2.a(flow, composer)`): hands on to the
 * Compose stand-in's collection of a state flow.
 */
@file:Suppress("ClassName")

package i2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

object b_2 {
    @JvmStatic
    fun <T> a(flow: StateFlow<T>, composer: Composer): State<T> = androidx.compose.runtime.collectFlow(flow, flow.value, composer)
}
