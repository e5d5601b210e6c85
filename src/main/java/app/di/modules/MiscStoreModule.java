/*
 * Provides one CurrencyTextFormatter, newly constructed with no arguments on each call.
 */
package app.di.modules;

import app.favourites.CurrencyFormatter;
import app.favourites.CurrencyTextFormatter;

public final class MiscStoreModule implements Rk.d_2<CurrencyFormatter> {
    public static CurrencyTextFormatter provideCurrencyTextFormatter(FlowUtils flowUtils) {
        return new CurrencyTextFormatter();
    }
}
