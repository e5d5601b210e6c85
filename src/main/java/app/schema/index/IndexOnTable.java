/*
 * Callback that null-checks its ReactionState.TableBuilder argument and adds a single index on the
 * stored table name with three BASIC options, returning VoidResult.INSTANCE.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class IndexOnTable implements Function1 {
    public final String tableName;

    public IndexOnTable(String str) {
        this.tableName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        // Unlike the four-slot CompositeIndexOnTable, this passes exactly three options to its one
        // index call.
        IndexOption[] indexOptionArr = new IndexOption[3];
        IndexOption indexOption = IndexOptions.BASIC;
        indexOptionArr[0] = indexOption;
        indexOptionArr[1] = indexOption;
        indexOptionArr[2] = indexOption;
        tableBuilder.index(this.tableName, indexOptionArr);
        return VoidResult.INSTANCE;
    }
}
