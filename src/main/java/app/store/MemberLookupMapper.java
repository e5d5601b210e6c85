package app.store;

import Cl.h_2;

import am.c_2;

import kotlin.jvm.functions.Function1;

/**
 * Looks up the stored name in each member scope it is given.
 */
public final class MemberLookupMapper implements Function1 {
    public final c_2 targetFqName;

    public MemberLookupMapper(c_2 fqName) {
        this.targetFqName = fqName;
    }

    @Override
    public final Object invoke(Object scope) {
        h_2 memberScope = (h_2) scope;
        ll.m_2.f(memberScope, "it");
        return memberScope.m(targetFqName);
    }
}
