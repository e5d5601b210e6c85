/*
 * A stateless configurator that adds two built-in qualified names to a DialogContents's excluded
 * type annotations and changes no other option.
 */
package app.render.options;

import builtins.BuiltinNames;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import names.QualifiedName;

public final class ExcludedAnnotationsOptions implements Function1 {
    public static final ExcludedAnnotationsOptions instance = new ExcludedAnnotationsOptions();

    @Override
    public final Object invoke(Object withOptions) {
        DialogContents options = (DialogContents) withOptions;
        int flags = ChannelManager2.flags;
        // SetsKt.plus builds a new set from the current one plus both names and assigns it back. A
        // name already present appears only once.
        options.setExcludedTypeAnnotations(SetsKt.plus(options.getExcludedTypeAnnotations(),
                CollectionsKt.listOf(new QualifiedName[]{BuiltinNames.Qualified.extensionFunctionType, BuiltinNames.Qualified.contextFunctionTypeParams})));
        return Unit.INSTANCE;
    }
}
