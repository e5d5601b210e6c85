/*
 * Progress and result events are captured as function objects that hold their arguments, then
 * handed to dispatch. dispatch runs each one against the delegate on the thread chosen by the SDK
 * options, or on the main handler before the SDK is initialized.
 */
package app.util2

import exception.ApiException
import chat.listener.ThrottledParticipantCallback
import chat.message.FileMessage

/**
 * Wraps a ThrottledParticipantCallback so each event reaches it through dispatch rather than inline.
 */
internal class DispatchingListener(
    private val delegate: ThrottledParticipantCallback
) : ThrottledParticipantCallback {
    override fun onProgress(item: Int, commandIndex: Int, timeElapsed: Int) {
        delegate.dispatch(
            Progress(
                item,
                commandIndex,
                timeElapsed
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
     * Stores onProgress's three Int arguments by position and replays them in the same order.
     */
    internal class Progress(
        private val lang: Int,
        private val length: Int,
        private val durationMillis: Int
    ) : Function1<ThrottledParticipantCallback, Unit> {
        override fun invoke(it: ThrottledParticipantCallback) {
            it.onProgress(lang, length, durationMillis)
        }

    }

    /**
     * Replays a result, with its possibly null message and exception, on the callback.
     */
    internal class ResultDispatch(
        private val message: FileMessage?,
        private val exception: ApiException?
    ) : Function1<ThrottledParticipantCallback, Unit> {
        override fun invoke(callback: ThrottledParticipantCallback) {
            callback.onResult(
                message,
                exception
            )
        }

    }

}
