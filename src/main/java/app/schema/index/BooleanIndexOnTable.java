/*
 * Table-builder callback that registers three single-option BASIC indexes under the stored table
 * name and then adds a BOOLEAN column, returning VoidResult.INSTANCE. Its argument is cast to
 * ReactionState.TableBuilder and null-checked first, so the builder sees the calls in the order
 * index, index, index, column.
 */
package app.schema.index;

import builder.ReactionState;

import checks.NullChecks;

import common.VoidResult;

import kotlin.jvm.functions.Function1;

import types.ValueType;

public final class BooleanIndexOnTable implements Function1 {
    public final String tableName;

    public BooleanIndexOnTable(String str) {
        this.tableName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReactionState.TableBuilder tableBuilder = (ReactionState.TableBuilder) obj;
        NullChecks.checkParameterNotNull(tableBuilder, "$this$function");
        // Each index call gets its own one-element array, and all three hold the same BASIC
        // option.
        IndexOption[] indexOptionArr = new IndexOption[1];
        IndexOption[] indexOptionArr2 = new IndexOption[1];
        IndexOption[] indexOptionArr3 = new IndexOption[1];
        IndexOption indexOption = IndexOptions.BASIC;
        indexOptionArr3[0] = indexOption;
        indexOptionArr2[0] = indexOption;
        String str = this.tableName;
        tableBuilder.index(str, indexOptionArr3);
        indexOptionArr[0] = indexOption;
        tableBuilder.index(str, indexOptionArr2);
        tableBuilder.index(str, indexOptionArr);
        tableBuilder.column(ValueType.BOOLEAN);
        return VoidResult.INSTANCE;
    }
}
