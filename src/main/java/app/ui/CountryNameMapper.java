/*
 * Runs one of three small callbacks as a Function1, chosen by variant; only variant 1 produces a
 * value, the name of the given Country.
 */
package app.ui;

import country.Country;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

public final class CountryNameMapper implements Function1 {
    // Selects which body invoke runs.
    public final int variant;

    public CountryNameMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function3 composableSlot3 = (Function3) obj;
                // The slot is cast but not called, so this body returns Unit.
                return Unit.INSTANCE;
            case 1:
                Country country = (Country) obj;
                Intrinsics.checkNotNullParameter(country, "country");
                // A null country throws from checkNotNullParameter. Otherwise the result is
                // whatever getName() returns.
                return country.getName();
            default:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
