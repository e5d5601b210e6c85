package app.ui.components2

import androidx.compose.runtime.DisposableEffectResult

/** Dispose handler for effects that have nothing to release. */
class EmptyComposableCallback : DisposableEffectResult {
    /**
     * Nothing to release.
     */
    override fun dispose() {}
}
