/*
 * Builds a new ReactionController on each get call from an ErrorReporter, a ChannelManager, a map,
 * a boolean and an Android Context. Four inputs come from providers queried at call time, and the
 * boolean is taken from an ArgumentHolder's value.
 */
package app.factories;

import android.content.Context;

import java.util.Map;

import app.inject.ArgumentHolder;
import dagger.internal.Factory;
import app.inject.Provider;

public final class PaymentFormFactory implements Factory {
    public final Provider firstProvider;
    public final Provider channelManagerProvider;
    public final Provider mapProvider;
    /**
     * Its value must be a Boolean; a null value makes the unboxing in get throw
     * NullPointerException.
     */
    public final ArgumentHolder booleanArgument;
    public final Provider contextProvider;

    public PaymentFormFactory(
            Provider firstProvider,
            Provider channelManagerProvider,
            Provider mapProvider,
            ArgumentHolder booleanArgument,
            Provider contextProvider
    ) {
        this.firstProvider = firstProvider;
        this.channelManagerProvider = channelManagerProvider;
        this.mapProvider = mapProvider;
        this.booleanArgument = booleanArgument;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The first provider must yield an ErrorReporter; any other type fails the cast.
        ErrorReporter provider = (ErrorReporter) this.firstProvider.get();
        ChannelManager channelManager = (ChannelManager) this.channelManagerProvider.get();
        Map map = (Map) this.mapProvider.get();
        boolean booleanValue = ((Boolean) this.booleanArgument.value).booleanValue();
        Context context = (Context) this.contextProvider.get();
        return new ReactionController(provider, channelManager, map, booleanValue, context);
    }
}
