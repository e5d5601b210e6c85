/*
 * Performs the same lookup as FindClassTypeOrNull, trying a registered handler first and falling
 * back to a ClassTypeImpl for polymorphic classes, but passes the result through TypeWrapper.wrap.
 */
package app.typeresolve;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import query.ParamUtils;

import platform.ClassChecks;

import reflection.ClassRef;

import wrappers.TypeWrapper;

public final class FindClassTypeOrNullWrapped implements Function1 {
    public FindClassTypeOrNullWrapped() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ClassRef kClass = (ClassRef) obj;
        NullChecks.checkParameterNotNull(kClass, "it");
        TypeHandler closureTypeRefOrNull = ParamUtils.findHandler(kClass);
        if (closureTypeRefOrNull == null && ClassChecks.isPolymorphic(kClass)) {
            closureTypeRefOrNull = new ClassTypeImpl<>(kClass);
        }
        // A null result stays null instead of being wrapped.
        return closureTypeRefOrNull != null ? TypeWrapper.wrap(closureTypeRefOrNull) : null;
    }
}
