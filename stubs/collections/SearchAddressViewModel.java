package collections;

import kotlin.collections.MapsKt;

/** Stand-in for Kotlin's maps helper under the name a compiled-form mapper calls it by: {@code mapCapacity}, a hash map's capacity for that many entries. */
public final class SearchAddressViewModel {
    private SearchAddressViewModel() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
