/*
 * Configures a DialogContents in nine calls. It hides the container, type parameters and
 * supertypes, clears modifiers, and uses short names with no parameter names. It also puts the
 * receiver after the name, shows the companion name and starts from the name.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class FullStripOptions implements Function1 {
    public static final FullStripOptions instance = new FullStripOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.hideContainer();
        options.setModifiers(SetsKt.emptySet());
        options.setNamePolicy(NamePolicy.Short.INSTANCE);
        options.hideTypeParameters();
        options.setParameterNamePolicy(ParameterNamePolicy.NONE);
        options.putReceiverAfterName();
        options.showCompanionName();
        options.hideSuperTypes();
        options.startFromName();
        return Unit.INSTANCE;
    }
}
