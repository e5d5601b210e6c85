/*
 * Maps a ClassRef to a TypeHandler by first asking ParamUtils.findHandler. Only when that returns
 * null and ClassChecks.isPolymorphic holds does it build a ClassTypeImpl for the class; otherwise
 * the result is whatever the lookup gave, including null.
 */
package app.typeresolve;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import query.ParamUtils;

import platform.ClassChecks;

import reflection.ClassRef;

public final class FindClassTypeOrNull implements Function1 {
    public FindClassTypeOrNull() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ClassRef kClass = (ClassRef) obj;
        NullChecks.checkParameterNotNull(kClass, "it");
        TypeHandler closureTypeRefOrNull = ParamUtils.findHandler(kClass);
        if (closureTypeRefOrNull == null && ClassChecks.isPolymorphic(kClass)) {
            closureTypeRefOrNull = new ClassTypeImpl<>(kClass);
        }
        return closureTypeRefOrNull;
    }
}
