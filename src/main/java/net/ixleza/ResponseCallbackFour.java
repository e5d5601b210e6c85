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
 * Channel-info adapter with the same four-way handling of result and exception as its siblings.
 */
public final class ResponseCallbackFour implements ChannelInfoCallback {
    public final MessageSendPolicy completer;

    public ResponseCallbackFour(MessageSendPolicy completer) {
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
            // Result plus exception completes with Idle, so callers see both parts rather than a
            // failure.
            ReactionController.complete(completer, new ReactionState.Idle<>(result, exception));
            return;
        }

        // No result
        if (exception != null) {
            // Only an exception without a result fails the completer directly.
            completer.fail(exception);
            return;
        }

        // Both null: fails with a wrapped null so the completer never stays pending.
        completer.fail(BackPressHandler.wrap(null));
    }
}
