/*
 * Same resolution as ResolveClassWithTypes, with arguments resolved under TypeMode.DEFAULT and
 * then combined with the class, except that the thunk is ThunkActionSecond and a non-null result
 * is wrapped with TypeWrapper.wrap.
 */
package app.typeresolve;

import callbacks.Callback2;

import checks.NullChecks;

import query.ParamUtils;

import modules.TypeMode;

import reflection.ClassRef;

import wrappers.TypeWrapper;

import java.util.ArrayList;
import java.util.List;

public final class ResolveClassWithTypesWrapped implements Callback2 {
    public ResolveClassWithTypesWrapped() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TypeHandler closureTypeRefOrNull;
        ClassRef kClass = (ClassRef) obj;
        List list = (List) obj2;
        NullChecks.checkParameterNotNull(kClass, "clazz");
        NullChecks.checkParameterNotNull(list, "types");
        ArrayList items = ParamUtils.resolveArguments(TypeMode.DEFAULT, list, true);
        NullChecks.checkNotNull(items);
        // ThunkActionSecond kind 0 returns the classifier of the list's first KType, so the list
        // must be non-empty when that thunk runs.
        closureTypeRefOrNull = ParamUtils.resolveParameterized(kClass, items, new ThunkActionSecond(list, 0));
        return closureTypeRefOrNull != null ? TypeWrapper.wrap(closureTypeRefOrNull) : null;
    }
}
