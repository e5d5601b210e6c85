/*
 * Forwards a ChannelCallback completion to an ExceptionLatchCallback, which records the value it
 * is given and then opens its latch.
 */
package app.channel.group;

import chat.listener.ChannelCallback;

import exception.ApiException;

public final class ResultForwarder implements ChannelCallback {

    public final ExceptionLatchCallback callback;

    public ResultForwarder(ExceptionLatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiException error) {
        this.callback.onResult(null);
    }
}
