/*
 * Supplies a name by reading the application name from a captured SendbirdContext each time get is
 * called, rather than storing it once.
 */
package chat.send;

import kotlin.jvm.internal.Intrinsics;

import sdk.connection.SendbirdContext;

import naming.NameSupplier;

public final class ContextNameSupplier implements NameSupplier {
    public final SendbirdContext context;

    public ContextNameSupplier(SendbirdContext context) {
        this.context = context;
    }

    @Override
    public final String get() {
        SendbirdContext context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        return context.getAppName();
    }
}
