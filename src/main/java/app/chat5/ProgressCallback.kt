/*
 * Reads the state's current value at call time and passes it on.
 */
package app.chat5

import androidx.compose.runtime.State

class ProgressCallback(
    val callback: Function1<Long?, Unit>,
    val holder: State<Long?>,
) : Function0<Unit> {
    override fun invoke() {
        callback(holder.value)
    }
}
