/*
 * A stateless configurator whose only change to a DialogContents is hiding the container. It
 * returns Unit, so it fits a Function1 callback.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearOptions implements Function1 {
    public static final ClearOptions instance = new ClearOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.hideContainer();
        return Unit.INSTANCE;
    }
}
