/*
 * Callback that adds two BASIC indexes on the stored table name, each from its own one-element
 * array, and then a STRICT constraint on the same name. Its body matches UniqueIndexOnTable's step
 * for step.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class SecondaryIndexOnTable implements Function1 {
    public final String tableName;

    public SecondaryIndexOnTable(String str) {
        this.tableName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        IndexOption[] indexOptionArr = new IndexOption[1];
        IndexOption[] indexOptionArr2 = new IndexOption[1];
        indexOptionArr[0] = indexOptionArr2[0] = IndexOptions.BASIC;
        String str = this.tableName;
        tableBuilder.index(str, indexOptionArr2);
        tableBuilder.index(str, indexOptionArr);
        // The constraint is added only after both index calls.
        tableBuilder.constraint(str, IndexOptions.STRICT);
        return VoidResult.INSTANCE;
    }
}
