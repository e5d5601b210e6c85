package net.ixleza;

import coroutines.MessageSendPolicy;
import coroutines.SearchAddressViewModel;

import failures.BackPressHandler;

import app.logging3.ReactionController;

import reactions.ReactionState;

import chat.message.FileMessage;

import exception.ApiException;

import handlers.FileMessageCallback;

/**
 * Adapts a FileMessageCallback to the completer; each null combination of result and exception
 * maps to one outcome.
 */
public final class ResponseCallbackTwo implements FileMessageCallback {
    public final MessageSendPolicy completer;

    public ResponseCallbackTwo(MessageSendPolicy completer) {
        this.completer = completer;
    }

    @Override
    public final void onFileMessage(FileMessage result, ApiException exception) {
        SearchAddressViewModel completer = this.completer;

        // Success
        if (exception == null && result != null) {
            ReactionController.complete(completer, new ReactionState.ReactingTo<>(result));
            return;
        }

        // Failure
        if (exception != null && result != null) {
            // Result plus exception completes with an Idle state instead of failing.
            ReactionController.complete(completer, new ReactionState.Idle<>(result, exception));
            return;
        }

        // No result
        if (exception != null) {
            // Only an exception without a result fails directly.
            completer.fail(exception);
            return;
        }

        // Both null still fails, with a wrapped null.
        completer.fail(BackPressHandler.wrap(null));
    }
}
