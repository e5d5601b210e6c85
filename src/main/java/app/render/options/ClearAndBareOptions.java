/*
 * A stateless configurator that hides the container on a DialogContents and then empties its
 * modifier set. One shared instance serves every caller.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ClearAndBareOptions implements Function1 {
    public static final ClearAndBareOptions instance = new ClearAndBareOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.hideContainer();
        options.setModifiers(SetsKt.emptySet());
        return Unit.INSTANCE;
    }
}
