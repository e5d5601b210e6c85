/*
 * Pairs an init callback with a latch; onCompleted logs and counts the latch down once, which
 * releases waiting threads when the count reaches zero.
 */
package app.chat2

import app.logging2.Logger2
import channel2.InitFlowCallback
import java.util.concurrent.CountDownLatch

class DatabaseCompletionListener(
    val listener: InitFlowCallback,
    private val latch: CountDownLatch,
) {
    internal fun onCompleted() {
        Logger2.info(">> SendbirdChat database onCompleted")
        latch.countDown()
    }
}
