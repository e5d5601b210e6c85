package net.ixleza;

import kotlinx.coroutines.channels.ProducerScope;



import chat.result.MessageFlowEvent;

import chat.message.FileMessage;

import exception.ApiException;

import chat.listener.ParticipantCallback;

/**
 * Maps a ParticipantCallback's FileMessage and error onto a producer channel. A message alone
 * becomes Sent, and a message with an error becomes Failed. An error alone closes the channel with
 * that error, and neither closes it with a fresh ApiException. Only one branch runs per call.
 */
public final class ResponseCallbackTwo implements ParticipantCallback {
    public final ProducerScope completer;

    public ResponseCallbackTwo(ProducerScope completer) {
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
            // With no FileMessage present, the error ends the channel as its close cause.
            completer.close(exception);
            return;
        }

        // Both arguments null still ends the channel exceptionally, with an ApiException that has
        // no cause.
        completer.close(new ApiException((Throwable) null));
    }
}
