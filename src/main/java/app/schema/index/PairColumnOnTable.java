/*
 * Callback that adds one constraint on the stored table name, with options BASIC then RELAXED, to
 * the ReactionState.TableBuilder it receives; it adds no index and no column.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class PairColumnOnTable implements Function1 {
    public final String tableName;

    public PairColumnOnTable(String str) {
        this.tableName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        // A null builder is rejected here, before any constraint is added.
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        IndexOption[] indexOptionArr = {IndexOptions.BASIC, IndexOptions.RELAXED};
        tableBuilder.constraint(this.tableName, indexOptionArr);
        return VoidResult.INSTANCE;
    }
}
