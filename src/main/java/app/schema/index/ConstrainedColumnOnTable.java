/*
 * Callback that, on a ReactionState.TableBuilder, adds a BASIC index on the table name, then a
 * four-option index on the column name, then a STRICT constraint on the table name.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class ConstrainedColumnOnTable implements Function1 {
    public final String tableName;
    public final String columnName;

    public ConstrainedColumnOnTable(String str, String str2) {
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
        // The table index is added before slots 2 and 3 are filled, and it takes only the single
        // BASIC option, not the array.
        tableBuilder.index(str, indexOption);
        indexOptionArr[2] = IndexOptions.RELAXED;
        // The column index options end up in the order BASIC, BASIC, RELAXED, STRICT, and the
        // STRICT value is reused for the table constraint.
        IndexOption indexOption2 = indexOptionArr[3] = IndexOptions.STRICT;
        tableBuilder.index(this.columnName, indexOptionArr);
        tableBuilder.constraint(str, indexOption2);
        return VoidResult.INSTANCE;
    }
}
