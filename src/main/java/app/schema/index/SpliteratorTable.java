/*
 * Callback that adds a constraint with two BASIC options under the fixed name
 * java/util/Spliterator; it holds no fields, so no table name is involved.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class SpliteratorTable implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        // The name is rebuilt by concatenation on each call, in slash-separated form.
        String concat = "java/util/".concat("Spliterator");
        IndexOption indexOption = IndexOptions.BASIC;
        tableBuilder.constraint(concat, indexOption, indexOption);
        return VoidResult.INSTANCE;
    }
}
