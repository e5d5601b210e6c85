package containers

import androidx.compose.runtime.Composer

/** The container an item row sits in, offering the row's swipe action while it is enabled. */
object ActionContainers {
    /**
     * Shows [content]; while [enabled], a swipe of the row hands its state to [onAction]. Nothing
     * is drawn here, so no swipe reaches it: the row keeps only its own clicks.
     */
    @JvmStatic
    fun actionContainer(enabled: Boolean, onAction: Function1<*, *>, content: h0.a_2, composer: Composer, changed: Int) {
        content.invoke(composer, (changed shr 6) and 0xe)
    }
}
