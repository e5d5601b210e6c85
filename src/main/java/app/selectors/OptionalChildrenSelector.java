/*
 * Returns the v() collection of its input, or of the input's a() result when recursive is set. It
 * falls back to an empty list when the input, that result or the collection is null, so callers
 * never receive null.
 */
package app.selectors;

import Bl.b_2;

import java.util.Collection;

import kotlin.collections.EmptyList;

public final class OptionalChildrenSelector implements Am.b_2.c_2 {
    public final boolean recursive;

    public OptionalChildrenSelector(boolean recursive) {
        this.recursive = recursive;
    }

    @Override
    public final Iterable a(Object data) {
        b_2 element = (b_2) data;
        if (this.recursive) {
            if (element != null) {
                element = element.a();
            } else {
                element = null;
            }
        }
        if (element != null) {
            Collection overridden = element.v();
            if (overridden != null) {
                return (Iterable) overridden;
            }
        }
        return EmptyList.INSTANCE;
    }
}
