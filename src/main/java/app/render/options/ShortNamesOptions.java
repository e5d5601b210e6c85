/*
 * Empties the modifier set of a DialogContents and changes nothing else, so name and parameter
 * policies stay as they were. The shared instance holds no state.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ShortNamesOptions implements Function1 {
    public static final ShortNamesOptions instance = new ShortNamesOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.setModifiers(SetsKt.emptySet());
        return Unit.INSTANCE;
    }
}
