package net.ixleza;

import kotlinx.coroutines.channels.ProducerScope;



import chat.result.MessageFlowEvent;

import chat.message.FileMessage;

import exception.ApiException;

import chat.listener.ParticipantCallback;

/**
 * Forwards a ParticipantCallback's FileMessage outcome into a producer channel. A message with no
 * error becomes a Sent event, a message with an error becomes Failed, an error alone closes the
 * channel with it, and both null closes the channel with a new ApiException. Each call returns
 * after its single branch.
 */
public final class ResponseCallbackThree implements ParticipantCallback {
    public final ProducerScope completer;

    public ResponseCallbackThree(ProducerScope completer) {
        this.completer = completer;
    }

    @Override
    public final void onResult(FileMessage result, ApiException exception) {
        ProducerScope completer = this.completer;

        // Success
        if (exception == null && result != null) {
            MessageFlowEvent.complete(completer, new MessageFlowEvent.Sent<>(result));
            return;
        }

        // Failure
        if (exception != null && result != null) {
            MessageFlowEvent.complete(completer, new MessageFlowEvent.Failed<>(result, exception));
            return;
        }

        // No result
        if (exception != null) {
            // Having no FileMessage to report, the error is used as the channel's close cause.
            completer.close(exception);
            return;
        }

        // The both-null case still closes with an exception, so a collector treats it as a failure
        // rather than a clean finish.
        completer.close(new ApiException((Throwable) null));
    }
}
