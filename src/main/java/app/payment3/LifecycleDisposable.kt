/*
 * Removes the given observer from its lifecycle when the owning DisposableEffect leaves
 * composition or restarts.
 */
package app.payment3

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

class LifecycleDisposable(
    val lifecycle: Lifecycle,
    val observer: LifecycleObserverAdapter
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
