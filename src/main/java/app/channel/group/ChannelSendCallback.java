/*
 * Relays a reaction result to an EventCallbackAdapter in the same way as ChannelDispatchCallback,
 * but builds the ReactionResultLambda with a first argument of 1.
 */
package app.channel.group;

import app.util2.DispatchUtilsKt;

import chat.listener.ReactionCallback;

import chat.message.ReactionEvent;

import exception.ApiException;


import net.ixleza.EventCallbackAdapter;

public final class ChannelSendCallback implements ReactionCallback {

    public final EventCallbackAdapter handler;

    public ChannelSendCallback(EventCallbackAdapter handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(ReactionEvent reactionEvent, ApiException error) {
        // Changing this 1 to 0 would make the class behave exactly like ChannelDispatchCallback.
        ReactionResultLambda pairResultLambda = new ReactionResultLambda(1, reactionEvent, error);
        DispatchUtilsKt.dispatch(this.handler, pairResultLambda);
    }
}
