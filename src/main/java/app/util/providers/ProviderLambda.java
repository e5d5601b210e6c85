/*
 * Acts as one of two suppliers chosen by kind. Case 0 returns the disk Cache held in a
 * LoaderImpl's components by reading their lazy holder. The other kind builds BookingFilters from
 * a captured Pair each time it is invoked.
 */
package app.util.providers;

import cache.disk.Cache;

import kotlin.jvm.functions.Function0;

import imageloading.LoaderImpl;

import kotlin.Pair;

import booking.BookingFilters;

public final class ProviderLambda implements Function0 {
    public final int kind;
    public final Object source;

    public ProviderLambda(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cache is read only when this supplier is invoked, not when the supplier is
                // created.
                return (Cache) ((LoaderImpl) this.source).components.diskCacheLazy.getValue();
            default:
                return BookingFilters.fromPair((Pair) this.source);
        }
    }
}
