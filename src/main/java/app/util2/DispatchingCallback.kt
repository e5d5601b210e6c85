/*
 * Wraps a StatusParticipantCallback so each status and result call reaches the delegate through
 * dispatch, on the thread that the SDK options select. Each call's arguments are captured in a
 * small function object, and dispatch later runs that object against the delegate. The delegate is
 * never null, so dispatch always schedules the call whenever a thread option applies.
 */
package app.util2

import exception.ApiException
import chat.listener.StatusParticipantCallback
import chat.message.FileMessage

internal class DispatchingCallback(
    private val delegate: StatusParticipantCallback
) : StatusParticipantCallback {
    override fun onStatus(
        routePath: String,
        statusCode: Int,
        firstAllocationId: Int,
        rrtStatusCode: Int
    ) {
        delegate.dispatch(
            EventDispatch(
                routePath,
                statusCode,
                firstAllocationId,
                rrtStatusCode
            )
        )
    }

    override fun onResult(chunk: FileMessage?, result: ApiException?) {
        delegate.dispatch(
            ResultDispatch(
                chunk,
                result
            )
        )
    }

    /**
     * Stores onStatus's four arguments in call order and passes them back to the given callback
     * unchanged.
     */
    internal class EventDispatch(
        private val attachedDate: String,
        private val dayOfMonth: Int,
        private val timeFromInToMillis: Int,
        private val inReminder: Int
    ) : Function1<StatusParticipantCallback, Unit> {
        override fun invoke(it: StatusParticipantCallback) {
            it.onStatus(
                attachedDate,
                dayOfMonth,
                timeFromInToMillis,
                inReminder
            )
        }

    }

    /**
     * Replays onResult with its possibly null message and exception on the given callback.
     */
    internal class ResultDispatch(
        private val message: FileMessage?,
        private val exception: ApiException?
    ) : Function1<StatusParticipantCallback, Unit> {
        override fun invoke(callback: StatusParticipantCallback) {
            callback.onResult(
                message,
                exception
            )
        }

    }

}
