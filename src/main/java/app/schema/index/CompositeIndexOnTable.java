/*
 * Callback that null-checks its ReactionState.TableBuilder argument and registers one index on the
 * stored table name with four BASIC options, returning VoidResult.INSTANCE.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class CompositeIndexOnTable implements Function1 {
    public final String tableName;

    public CompositeIndexOnTable(String str) {
        this.tableName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        // The array length sets how many options the single index call receives; all four slots
        // hold BASIC, so none is left null.
        IndexOption[] indexOptionArr = new IndexOption[4];
        IndexOption indexOption = IndexOptions.BASIC;
        indexOptionArr[0] = indexOption;
        indexOptionArr[1] = indexOption;
        indexOptionArr[2] = indexOption;
        indexOptionArr[3] = indexOption;
        tableBuilder.index(this.tableName, indexOptionArr);
        return VoidResult.INSTANCE;
    }
}
