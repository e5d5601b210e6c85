/*
 * A Kotlin no-argument function that, when invoked, builds context components from the stored
 * Context and the controller's enabled flag.
 */
package app.factories;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextProviderFactory implements Function0 {
    public final ReactionController provider;
    public final Context context;

    public ContextProviderFactory(ReactionController provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The flag is read on each invoke, not captured at construction.
        boolean enabled = this.provider.enabled;
        return ContextComponents.create(this.context, enabled);
    }
}
