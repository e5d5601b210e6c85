/*
 * Callback that, given a ReactionState.TableBuilder, adds a BASIC index on the table name, then a
 * three-option BASIC index on the column name, and then a BASIC constraint on the table name, in
 * that order.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class ColumnGroupOnTable implements Function1 {
    public final String tableName;
    public final String columnName;

    public ColumnGroupOnTable(String str, String str2) {
        this.tableName = str;
        this.columnName = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        IndexOption[] indexOptionArr = {IndexOptions.BASIC};
        String str = this.tableName;
        tableBuilder.index(str, IndexOptions.BASIC);
        IndexOption indexOption = IndexOptions.BASIC;
        // The column index gets BASIC three times as separate varargs.
        tableBuilder.index(this.columnName, indexOption, indexOption, indexOption);
        tableBuilder.constraint(str, indexOptionArr);
        return VoidResult.INSTANCE;
    }
}
