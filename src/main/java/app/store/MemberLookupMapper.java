/*
 * Casts its argument to h_2, rejects null with a NullPointerException naming "it", and returns
 * that scope's m() result for the QualifiedName fixed at construction.
 */
package app.store;

import Cl.h_2;

import names.QualifiedName;

import kotlin.jvm.functions.Function1;

public final class MemberLookupMapper implements Function1 {
    public final QualifiedName targetFqName;

    public MemberLookupMapper(QualifiedName fqName) {
        this.targetFqName = fqName;
    }

    @Override
    public final Object invoke(Object scope) {
        h_2 memberScope = (h_2) scope;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberScope, "it");
        return memberScope.m(targetFqName);
    }
}
