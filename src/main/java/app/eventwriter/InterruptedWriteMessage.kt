/*
 * Supplies a fixed message for an interrupted wait on a log write.
 */
package app.eventwriter

internal object InterruptedWriteMessage : () -> Any {

    override fun invoke(): Any {
        return "Log event write operation wait was interrupted."
    }
}
