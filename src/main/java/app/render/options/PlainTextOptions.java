/*
 * Configures a DialogContents by calling changeTextFormat and then setting the full
 * RenderModifier.ALL modifier set. It holds no state, so the shared instance serves every caller.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlainTextOptions implements Function1 {
    public static final PlainTextOptions instance = new PlainTextOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        TextFormat plainFormat = TextFormat.PLAIN;
        options.changeTextFormat();
        options.setModifiers(RenderModifier.ALL);
        return Unit.INSTANCE;
    }
}
