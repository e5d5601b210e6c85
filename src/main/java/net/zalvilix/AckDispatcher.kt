/*
 * Tracks outstanding requests by id and completes each one at most once: with the server's
 * acknowledgement, with an error, or with an interruption failure when the socket drops. Each
 * PendingRequest starts its own ack timer when it is built, and completing it stops that timer
 * before the result reaches its callback. Every completion path removes the entry from
 * ongoingRequests before completing it, so whichever path removes it first wins and later ones do
 * nothing.
 */
package net.zalvilix

import app.async.AckTimer
import app.async.ApiResult
import sdk.connection.SendbirdContext as SdkContext
import app.session.ResponseForwardCallback
import socket.command.ReceiveCommand
import app.logging2.Logger2 as Logger
import exception.ApiException
import exception.InterruptedRequestException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class AckDispatcher(
    val context: SdkContext
) {
    val ongoingRequests = ConcurrentHashMap<String, PendingRequest>()

    internal fun acknowledge(requestId: String, command: ReceiveCommand): Boolean {
        // Returns false when the id is unknown or already completed, so a duplicate ack is
        // ignored.
        ongoingRequests.remove(requestId)?.let { request ->
            if (command.requestId.isNullOrEmpty()) {
                command.ensureAck()
            }
            request.complete(ApiResult.Success(command), success = true)
            return true
        }
        return false
    }

    fun error2(requestId: String, e: ApiException) {
        Logger.info(">> AckDispatcher::error($requestId)")
        ongoingRequests.remove(requestId)?.let { request ->
            request.complete(ApiResult.Failure(e, false), success = true)
        }
    }

    internal fun socketDisconnected() {
        Logger.info(">> AckDispatcher::socketDisconnected")
        // Copies the values first so entries can be removed while walking them; requests not
        // awaiting an ack stay pending.
        ongoingRequests.values.toList()
            .filter { it.awaitingAck }
            .forEach { pending ->
                ongoingRequests.remove(pending.requestId)?.let { request ->
                    request.complete(
                        ApiResult.Failure(
                            InterruptedRequestException(
                                "Request[${request.requestName}] was interrupted before receiving ack from the server. " +
                                        "Maybe the connection was closed."
                            ),
                            false
                        ),
                        success = true
                    )
                }
            }
    }

    inner class PendingRequest(
        val requestId: String,
        val channel: ResponseForwardCallback,
        val requestName: String,
        val awaitingAck: Boolean
    ) {
        /**
         * The timer is built and started together with the request, using 30 000 ms for both
         * interval arguments.
         */
        val ackTimer: AckTimer = run {
            val interval = TimeUnit.SECONDS.toMillis(30)
            AckTimer(
                "arm-rh",
                interval,
                interval,
                false,
                AckTimeoutHandler(this@PendingRequest, this@AckDispatcher),
                null
            ).apply {
                start()
            }
        }

        fun complete(result: ApiResult<out ReceiveCommand>, success: Boolean) {
            // The timer is stopped before the callback runs.
            ackTimer.stop(success)
            channel.onResponse(result)
        }
    }
}
