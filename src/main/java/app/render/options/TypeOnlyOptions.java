/*
 * Replaces a DialogContents's modifier set with RenderModifier.WITHOUT_ANNOTATIONS and changes no
 * other option. The stateless shared instance can be reused.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TypeOnlyOptions implements Function1 {
    public static final TypeOnlyOptions instance = new TypeOnlyOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.setModifiers(RenderModifier.WITHOUT_ANNOTATIONS);
        return Unit.INSTANCE;
    }
}
