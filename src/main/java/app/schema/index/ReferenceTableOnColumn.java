/*
 * Callback that adds a RELAXED index on the stored table name, then a constraint on the column
 * name with options BASIC and RELAXED, on the ReactionState.TableBuilder it receives. Unlike the
 * column-reference variants, the constraint here goes on the column name rather than the table
 * name.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

public final class ReferenceTableOnColumn implements Function1 {
    public final String tableName;
    public final String columnName;

    public ReferenceTableOnColumn(String str, String str2) {
        this.tableName = str;
        this.columnName = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        IndexOption[] indexOptionArr = new IndexOption[2];
        IndexOption[] indexOptionArr2 = new IndexOption[1];
        IndexOption indexOption2 = indexOptionArr2[0] = IndexOptions.RELAXED;
        tableBuilder.index(this.tableName, indexOptionArr2);
        indexOptionArr[0] = IndexOptions.BASIC;
        // Slot 1 reuses the RELAXED value already given to the table index.
        indexOptionArr[1] = indexOption2;
        tableBuilder.constraint(this.columnName, indexOptionArr);
        return VoidResult.INSTANCE;
    }
}
