package app.util2

import exception.ApiException
import chat.listener.ParticipantCallback
import chat.message.FileMessage

/**
 * Wraps a ParticipantCallback so each event reaches it through dispatch rather than inline.
 */
internal class DispatchingListener(
    private val delegate: ParticipantCallback
) : ParticipantCallback {
    override fun onProgress(item: Int, commandIndex: Int, timeElapsed: Int) {
        delegate.dispatch(
            Progress(
                item,
                commandIndex,
                timeElapsed
            )
        )
    }

    /**
     * Arguments are captured now and delivered when the dispatched block runs.
     */
    override fun onResult(chunk: FileMessage?, result: ApiException?) {
        delegate.dispatch(
            ResultDispatch(
                chunk,
                result
            )
        )
    }

    /**
     * Positions match onProgress: lang is item, length is commandIndex, durationMillis is
     * timeElapsed.
     */
    internal class Progress(
        private val lang: Int,
        private val length: Int,
        private val durationMillis: Int
    ) : Function1<ParticipantCallback, Unit> {
        override fun invoke(it: ParticipantCallback) {
            it.onProgress(lang, length, durationMillis)
        }

    }

    internal class ResultDispatch(
        private val message: FileMessage?,
        private val exception: ApiException?
    ) : Function1<ParticipantCallback, Unit> {
        override fun invoke(callback: ParticipantCallback) {
            callback.onResult(
                message,
                exception
            )
        }

    }

}
