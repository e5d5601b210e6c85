/*
 * Two-argument callback that resolves a class together with a list of type arguments: the
 * arguments are resolved with TypeMode.DEFAULT, and ParamUtils.resolveParameterized then combines
 * them with the class.
 */
package app.typeresolve;

import callbacks.Callback2;

import checks.NullChecks;

import query.ParamUtils;

import modules.TypeMode;

import reflection.ClassRef;

import java.util.ArrayList;
import java.util.List;

public final class ResolveClassWithTypes implements Callback2 {
    public ResolveClassWithTypes() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClassRef kClass = (ClassRef) obj;
        List list = (List) obj2;
        NullChecks.checkParameterNotNull(kClass, "clazz");
        NullChecks.checkParameterNotNull(list, "types");
        ArrayList items = ParamUtils.resolveArguments(TypeMode.DEFAULT, list, true);
        NullChecks.checkNotNull(items);
        // ThunkAction kind 0 yields, only when run, the classifier of the list's first type.
        return ParamUtils.resolveParameterized(kClass, items, new ThunkAction(list, 0));
    }
}
