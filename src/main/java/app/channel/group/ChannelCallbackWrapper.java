package app.channel.group;

import app.util2.DispatchUtilsKt;

import chat.listener.ReadReceiptCallback;

import chat.message.ChannelChangeInfo;

import exception.ApiException;

import net.ixleza.ResponseCallbackFour;

/**
 * Hands the change info and the error, as received, to dispatch along with the wrapped handler.
 */
public final class ChannelCallbackWrapper implements ReadReceiptCallback {

    public final ResponseCallbackFour handler;

    public ChannelCallbackWrapper(ResponseCallbackFour handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(ChannelChangeInfo channelChangeInfo, ApiException error) {
        ChangeInfoDispatchLambda dispatchLambda = new ChangeInfoDispatchLambda(0, channelChangeInfo, error);
        DispatchUtilsKt.dispatch(this.handler, dispatchLambda);
    }
}
