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
 * Same mapping as the other file-message adapter: success, partial result with an error, bare
 * error, or nothing.
 */
public final class ResponseCallbackThree implements FileMessageCallback {
    public final MessageSendPolicy completer;

    public ResponseCallbackThree(MessageSendPolicy completer) {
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
            // A partial result with an error still completes, keeping both in an Idle state.
            ReactionController.complete(completer, new ReactionState.Idle<>(result, exception));
            return;
        }

        // No result
        if (exception != null) {
            // Only the exception-only case calls fail with that exception.
            completer.fail(exception);
            return;
        }

        // Reached only when result and exception are both null.
        completer.fail(BackPressHandler.wrap(null));
    }
}
