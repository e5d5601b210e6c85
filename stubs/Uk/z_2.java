package Uk;

import java.util.List;

/** Stand-in for the short name under which the files use kotlin.collections.EmptyList: {@code i} is its instance. */
public final class z_2 {
    private z_2() {
    }

    public static final List i = kotlin.collections.CollectionsKt.emptyList();
}
