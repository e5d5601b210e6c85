/*
 * Selects short names and shows only non-synthesized parameter names on a DialogContents.
 * Modifiers and the container setting are left unchanged.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NonSyntheticOptions implements Function1 {
    public static final NonSyntheticOptions instance = new NonSyntheticOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.setNamePolicy(NamePolicy.Short.INSTANCE);
        options.setParameterNamePolicy(ParameterNamePolicy.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }
}
