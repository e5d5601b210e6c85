package net.ixleza;

import coroutines.MessageSendPolicy;
import coroutines.SearchAddressViewModel;

import failures.BackPressHandler;

import app.logging3.ReactionController;

import reactions.ReactionState;

import chat.message.ChannelChangeInfo;

import exception.ApiException;

import handlers.ChannelInfoCallback;

/**
 * Turns a ChannelInfoCallback into a completion of the completer, covering all four null
 * combinations of result and exception.
 */
public final class ResponseCallbackOne implements ChannelInfoCallback {
    public final MessageSendPolicy completer;

    public ResponseCallbackOne(MessageSendPolicy completer) {
        this.completer = completer;
    }

    @Override
    public final void onChannelInfo(ChannelChangeInfo result, ApiException exception) {
        SearchAddressViewModel completer = this.completer;

        // Success
        if (exception == null && result != null) {
            ReactionController.complete(completer, new ReactionState.ReactingTo<>(result));
            return;
        }

        // Failure
        if (exception != null && result != null) {
            // A result that comes with an exception still completes normally, carrying both in an
            // Idle state.
            ReactionController.complete(completer, new ReactionState.Idle<>(result, exception));
            return;
        }

        // No result
        if (exception != null) {
            // Only an exception with no result fails the completer outright.
            completer.fail(exception);
            return;
        }

        // Neither result nor exception: fails with a wrapped null.
        completer.fail(BackPressHandler.wrap(null));
    }
}
