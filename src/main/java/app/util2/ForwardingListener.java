/*
 * Wraps a ParticipantCallback and passes each result to DispatchUtilsKt.dispatch instead of
 * calling the listener directly.
 */
package app.util2;

import chat.listener.ParticipantCallback;
import chat.message.FileMessage;
import exception.ApiException;

public final class ForwardingListener implements ParticipantCallback {
    public final ParticipantCallback listener;

    public ForwardingListener(ParticipantCallback participantCallback) {
        this.listener = participantCallback;
    }

    @Override
    public final void onResult(FileMessage fileMessage, ApiException apiException) {
        // Packs the message and exception into a ConsumerLambda with kind 0 for dispatch to
        // handle.
        DispatchUtilsKt.dispatch(this.listener, new ConsumerLambda(0, fileMessage, apiException));
    }
}
