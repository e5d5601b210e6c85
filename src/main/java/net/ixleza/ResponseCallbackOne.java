package net.ixleza;

import kotlinx.coroutines.channels.ProducerScope;



import chat.result.MessageFlowEvent;

import chat.message.ChannelChangeInfo;

import exception.ApiException;

import chat.listener.ReadReceiptCallback;

/**
 * Bridges a ReadReceiptCallback to a producer channel. A ChannelChangeInfo without an error is
 * sent as Sent, and one with an error as Failed. An error with no result closes the channel with
 * that error, and a call with both null closes it with a fresh, causeless ApiException. Each call
 * takes exactly one path.
 */
public final class ResponseCallbackOne implements ReadReceiptCallback {
    public final ProducerScope completer;

    public ResponseCallbackOne(ProducerScope completer) {
        this.completer = completer;
    }

    @Override
    public final void onResult(ChannelChangeInfo result, ApiException exception) {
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
            // Closing with the exception ends the channel with that failure as its cause instead
            // of emitting an event.
            completer.close(exception);
            return;
        }

        // When both arguments are null, a new ApiException with no cause is still used, so the
        // channel never closes as a normal completion from this callback.
        completer.close(new ApiException((Throwable) null));
    }
}
