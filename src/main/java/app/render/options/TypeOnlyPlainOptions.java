/*
 * Replaces a DialogContents's modifier set with RenderModifier.ALL and leaves every other option
 * as it was, including text format.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TypeOnlyPlainOptions implements Function1 {
    public static final TypeOnlyPlainOptions instance = new TypeOnlyPlainOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.setModifiers(RenderModifier.ALL);
        return Unit.INSTANCE;
    }
}
