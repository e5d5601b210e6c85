/*
 * Configures a DialogContents with debug mode on, fully qualified names and the full
 * RenderModifier.ALL modifier set. The shared instance carries no state.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultOptions implements Function1 {
    public static final DefaultOptions instance = new DefaultOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.enableDebugMode();
        options.setNamePolicy(NamePolicy.Qualified.INSTANCE);
        options.setModifiers(RenderModifier.ALL);
        return Unit.INSTANCE;
    }
}
