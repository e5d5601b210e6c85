/*
 * Binds a message item to a one-argument callback so a no-argument invoke can run it later; the
 * callback's result is dropped and Unit returned.
 */
package app.chat4;

import kotlin.Unit;

import app.message.MessageItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ArgumentActionRunner implements Function0 {
    public final Function1 action;
    public final MessageItem argument;

    public ArgumentActionRunner(Function1 action, MessageItem argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        action.invoke(argument);
        return Unit.INSTANCE;
    }
}
