/*
 * Zero-argument adapter that calls reset on the captured channel state holder.
 */
package app.chat5

// function wrapper
class StateCallback(
    val stateHolder: ChannelStateHolder,
) : Function0<Unit> {
    override fun invoke() {
        stateHolder.reset()
    }
}
