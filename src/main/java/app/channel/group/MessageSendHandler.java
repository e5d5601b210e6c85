/*
 * Passes channel change results to a ResponseCallbackOne by wrapping the change info and error in
 * a ChangeInfoCallbackLambda and dispatching it. It uses the same pattern as
 * ChannelSendCallbackOuter with a different handler type.
 */
package app.channel.group;

import app.util2.DispatchUtilsKt;

import chat.listener.ReadReceiptCallback;

import chat.message.ChannelChangeInfo;

import exception.ApiException;

import net.ixleza.ResponseCallbackOne;

public final class MessageSendHandler implements ReadReceiptCallback {

    public final ResponseCallbackOne handler;

    public MessageSendHandler(ResponseCallbackOne handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(ChannelChangeInfo channelChangeInfo, ApiException error) {
        ChangeInfoCallbackLambda callbackLambda = new ChangeInfoCallbackLambda(channelChangeInfo, error);
        DispatchUtilsKt.dispatch(this.handler, callbackLambda);
    }
}
