/*
 * Configures a DialogContents in three steps, in this order: hide the container, empty the
 * modifier set, hide supertypes. It then returns Unit.
 */
package app.render.options;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ClearBareAndHiddenOptions implements Function1 {
    public static final ClearBareAndHiddenOptions instance = new ClearBareAndHiddenOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        ChannelManager2 defaultRenderer = ComposableUtils.DEFAULT;
        options.hideContainer();
        options.setModifiers(SetsKt.emptySet());
        options.hideSuperTypes();
        return Unit.INSTANCE;
    }
}
