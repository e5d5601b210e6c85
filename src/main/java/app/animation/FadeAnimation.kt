package app.animation

import androidx.compose.runtime.State as ComposeState

/** A fade: its state's alpha is read by the faded content's graphics layer on each update. */
class FadeAnimation {

    class State(@JvmField val alpha: ComposeState<Float>)
}
