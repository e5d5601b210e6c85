/*
 * Delivers a channel change result to a QueryCallbackAdapter by packing the change info and error
 * into a ChangeInfoCallbackLambda for the dispatch helper. It follows the same pattern as
 * MessageSendHandler; only the handler type differs.
 */
package app.channel.group;

import app.util2.DispatchUtilsKt;

import chat.listener.ReadReceiptCallback;

import chat.message.ChannelChangeInfo;

import exception.ApiException;

import net.ixleza.QueryCallbackAdapter;

public final class ChannelSendCallbackOuter implements ReadReceiptCallback {

    public final QueryCallbackAdapter handler;

    public ChannelSendCallbackOuter(QueryCallbackAdapter handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(ChannelChangeInfo channelChangeInfo, ApiException error) {
        // This lambda takes no leading integer, unlike ChangeInfoDispatchLambda in
        // ChannelCallbackWrapper.
        ChangeInfoCallbackLambda resultLambda = new ChangeInfoCallbackLambda(channelChangeInfo, error);
        DispatchUtilsKt.dispatch(this.handler, resultLambda);
    }
}
