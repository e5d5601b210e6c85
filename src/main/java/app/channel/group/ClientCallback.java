/*
 * Turns an error-only ChannelCallback result into a dispatch to an ErrorCallbackAdapter, wrapping
 * the error in an ErrorResultLambda.
 */
package app.channel.group;

import app.util2.DispatchUtilsKt;

import chat.listener.ChannelCallback;

import exception.ApiException;

import handlers.ErrorResultLambda;

import net.ixleza.ErrorCallbackAdapter;

public final class ClientCallback implements ChannelCallback {

    public final ErrorCallbackAdapter handler;

    public ClientCallback(ErrorCallbackAdapter handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(ApiException error) {
        // The 2 goes to ErrorResultLambda as its second argument, and the error is forwarded
        // exactly as it was received.
        ErrorResultLambda errorResultLambda = new ErrorResultLambda(error, 2);
        DispatchUtilsKt.dispatch(this.handler, errorResultLambda);
    }
}
