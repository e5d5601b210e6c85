/*
 * Runs one of two captured actions with no arguments, selected by an id. Id 0 passes a message
 * item to a callback, and any other id resolves a string against a Context.
 */
package app.chat4;

import kotlin.Unit;

import android.content.Context;

import app.message.MessageItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import notifications.NotificationHelper;

public final class ContextActionRunnable implements Function0 {
    public final int lambdaId;
    public final Object argument;
    public final Object context;

    public ContextActionRunnable(int lambdaId, Object context, Object argument) {
        this.lambdaId = lambdaId;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int id = this.lambdaId;
        Object argument = this.argument;
        Object target = this.context;
        // The id selects which of the merged lambdas this instance runs.
        switch (id) {
            // Returns Unit, not the callback's own result.
            case 0:
                ((Function1) target).invoke((MessageItem) argument);
                return Unit.INSTANCE;
            // Unlike case 0, this branch returns whatever the resolver produces, so callers get a
            // different result type depending on the id.
            default:
                Context context = (Context) target;
                String value = (String) argument;
                return NotificationHelper.Resolver.resolve(context, value);
        }
    }
}
