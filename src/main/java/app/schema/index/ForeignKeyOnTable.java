/*
 * Callback that adds a BASIC index on the table name, then an index on the column name with
 * options BASIC, BASIC, STRICT, STRICT, and finally a STRICT constraint on the table name, all on
 * the ReactionState.TableBuilder it receives.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class ForeignKeyOnTable implements Function1 {
    public final String tableName;
    public final String columnName;

    public ForeignKeyOnTable(String str, String str2) {
        this.tableName = str;
        this.columnName = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        IndexOption[] indexOptionArr = new IndexOption[4];
        IndexOption indexOption = IndexOptions.BASIC;
        indexOptionArr[0] = indexOption;
        indexOptionArr[1] = indexOption;
        String str = this.tableName;
        tableBuilder.index(str, indexOption);
        // The same STRICT value fills the last two slots and is also passed to the constraint, so
        // changing it here changes both.
        IndexOption indexOption2 = IndexOptions.STRICT;
        indexOptionArr[2] = indexOption2;
        indexOptionArr[3] = indexOption2;
        tableBuilder.index(this.columnName, indexOptionArr);
        tableBuilder.constraint(str, indexOption2);
        return VoidResult.INSTANCE;
    }
}
