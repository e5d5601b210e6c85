package dispatch

import lifecycle.Disposable
import views.ToggleState
import java.util.concurrent.CountDownLatch

// kind picks the action: 0 releases a latch, 1 disposes the target, anything else flips a toggle state
class ActionTask(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // A kind of 0 needs a CountDownLatch target and the cast throws ClassCastException
            // otherwise; the result is Unit.
            0 -> (target as CountDownLatch).countDown()
            1 -> {
                (target as Disposable).dispose()
                true
            }
            else -> {
                // The cast throws unless state.value already holds a Boolean; the assignment makes
                // the result Unit.
                val toggle = target as ToggleState
                toggle.state.value = !(toggle.state.value as Boolean)
            }
        }
    }
}
