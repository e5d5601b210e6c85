package dispatch

import app.command.Command
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

/** Hands [command] to one listener on its executor; the listener's action releases [latch]. */
internal class DispatchTask(
    private val entry: Map.Entry<EventListener, ExecutorService>,
    private val command: Command,
    private val latch: CountDownLatch
) : Runnable {
    override fun run() = entry.key.onEvent2(command, ActionTask(latch, 0))
}
