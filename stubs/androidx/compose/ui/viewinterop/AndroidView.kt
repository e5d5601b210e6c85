/*
 * Stand-in for Jetpack Compose's view interop (androidx.compose.ui.viewinterop): AndroidView makes
 * its view once, adds it to the hosting ComposeView (so it is in the view hierarchy), updates it on
 * every composition and removes it when it leaves the composition.
 */
@file:Suppress("unused")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext

/** Keeps an interop view in its host for as long as it is remembered. */
private class HostedView(val view: View, val host: AbstractComposeView?) : RememberObserver {
    override fun onRemembered() {
        (view.parent as? ViewGroup)?.removeView(view)
        host?.addView(view)
    }

    override fun onForgotten() {
        host?.removeView(view)
    }
}

fun <T : View> emitAndroidView(composer: Composer, factory: (Context) -> T, modifier: Modifier, update: (T) -> Unit) {
    composer.startReplaceableGroup(0x7a1e)
    var hosted = composer.rememberedValue()
    if (hosted !is HostedView) {
        hosted = HostedView(factory(composer.consume(LocalContext)), composer.consume(androidx.compose.ui.platform.LocalHostView))
        composer.updateRememberedValue(hosted)
    }
    @Suppress("UNCHECKED_CAST")
    val view = hosted.view as T
    androidx.compose.ui.layout.emitLayout(composer, modifier, null, "AndroidView", null)
    (composer as androidx.compose.runtime.ComposerImpl).lastEmitted()?.view = view
    update(view)
    composer.endReplaceableGroup()
}

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) =
    emitAndroidView(currentComposer, factory, modifier, update)

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, onReset: ((T) -> Unit)?, onRelease: (T) -> Unit = {}, update: (T) -> Unit = {}) =
    emitAndroidView(currentComposer, factory, modifier, update)
