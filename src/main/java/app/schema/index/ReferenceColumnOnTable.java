/*
 * Callback that adds two single-option indexes on the table name, BASIC then RELAXED, followed by
 * a four-option index on the column name and a STRICT constraint on the table name. Its argument
 * is cast to ReactionState.TableBuilder and null-checked first.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class ReferenceColumnOnTable implements Function1 {
    public final String tableName;
    public final String columnName;

    public ReferenceColumnOnTable(String str, String str2) {
        this.tableName = str;
        this.columnName = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        IndexOption[] indexOptionArr = new IndexOption[4];
        IndexOption[] indexOptionArr2 = new IndexOption[1];
        // The chained assignment puts BASIC both in the first table index and in slot 0 of the
        // column index.
        indexOptionArr[0] = indexOptionArr2[0] = IndexOptions.BASIC;
        String str = this.tableName;
        tableBuilder.index(str, indexOptionArr2);
        IndexOption[] indexOptionArr3 = new IndexOption[1];
        IndexOption indexOption = IndexOptions.RELAXED;
        indexOptionArr3[0] = indexOption;
        indexOptionArr[1] = indexOption;
        indexOptionArr[2] = indexOption;
        tableBuilder.index(str, indexOptionArr3);
        // The column options end up as BASIC, RELAXED, RELAXED, STRICT, and STRICT is kept for the
        // constraint.
        IndexOption indexOption2 = indexOptionArr[3] = IndexOptions.STRICT;
        tableBuilder.index(this.columnName, indexOptionArr);
        tableBuilder.constraint(str, indexOption2);
        return VoidResult.INSTANCE;
    }
}
