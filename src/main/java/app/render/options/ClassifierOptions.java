/*
 * A stateless configurator that empties a DialogContents's modifier set, selects short names and
 * shows only non-synthesized parameter names.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ClassifierOptions implements Function1 {
    public static final ClassifierOptions instance = new ClassifierOptions();

    @Override
    public final Object invoke(Object withOptions) {
        // Any argument that is not a DialogContents throws ClassCastException here.
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.setModifiers(SetsKt.emptySet());
        options.setNamePolicy(NamePolicy.Short.INSTANCE);
        options.setParameterNamePolicy(ParameterNamePolicy.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }
}
