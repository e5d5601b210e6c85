package net.ixleza;

import kotlinx.coroutines.channels.ProducerScope;



import chat.result.MessageFlowEvent;

import chat.message.ChannelChangeInfo;

import exception.ApiException;

import chat.listener.ReadReceiptCallback;

/**
 * Turns a ReadReceiptCallback outcome into a producer channel event. A result with no error
 * becomes a Sent event, and a result with an error becomes a Failed event carrying both. An error
 * alone closes the channel with that error, and a call with neither closes it with a new
 * ApiException. Only one branch runs per call.
 */
public final class ResponseCallbackFour implements ReadReceiptCallback {
    public final ProducerScope completer;

    public ResponseCallbackFour(ProducerScope completer) {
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
            // With no result to wrap, the exception becomes the channel's close cause rather than
            // an event.
            completer.close(exception);
            return;
        }

        // When neither a result nor an error arrives, the channel is still closed with an
        // exception, so collectors see a failure instead of a normal end.
        completer.close(new ApiException((Throwable) null));
    }
}
