/*
 * Forwards channel change results to a ChannelCallback handler through the shared dispatch helper.
 */
package app.channel.group;

import app.util2.DispatchUtilsKt;

import chat.listener.ChannelCallback;
import chat.listener.ReadReceiptCallback;

import chat.message.ChannelChangeInfo;

import exception.ApiException;

public final class ChannelCallbackWrapper implements ReadReceiptCallback {

    public final ChannelCallback handler;

    public ChannelCallbackWrapper(ChannelCallback handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(ChannelChangeInfo channelChangeInfo, ApiException error) {
        // The leading 0 is passed unchanged to ChangeInfoDispatchLambda, and the change info and
        // error are captured as received; dispatch delivers the lambda together with the handler.
        ChangeInfoDispatchLambda dispatchLambda = new ChangeInfoDispatchLambda(0, channelChangeInfo, error);
        DispatchUtilsKt.dispatch(this.handler, dispatchLambda);
    }
}
