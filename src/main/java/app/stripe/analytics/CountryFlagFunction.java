/*
 * Maps values for three callbacks picked by lambdaId. Case 0 discards its input, case 1 returns it
 * unchanged, and any other id turns a Country into a display label. The label is a flag emoji
 * built from the two-letter code, followed by the name from CountryNames.Lookup when one is found.
 */
package app.stripe.analytics;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import country.Country;
import country.CountryCode;

import kotlin.Unit;

import locale.LocaleTable;

import names.CountryNames;

import text.MessageFormatter;

import kotlin.collections.CollectionsKt;

public final class CountryFlagFunction implements Function1 {

    public final int lambdaId;

    public CountryFlagFunction(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.lambdaId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Passes the painter state through unchanged.
                return value;
            default:
                {
                    Country country = (Country) value;
                    CountryCode code = country.getCode();
                    String countryCode = code.getValue();
                    String flag;
                    // Codes whose length is not exactly 2 get a fixed fallback symbol instead of a
                    // flag.
                    if (countryCode.length() != 2) {
                        flag = "\ud83c\udf10";
                    } else {
                        // Each letter maps to its regional indicator symbol.
                        int first = Character.codePointAt(countryCode, 0) + 127397;
                        // For "US", 'U' (85) becomes 127482, U+1F1FA, and 'S' (83) becomes 127480.
                        // Each lies outside the BMP, so toChars returns two chars and combined
                        // holds four. Only uppercase A to Z land on regional indicators.
                        int second = Character.codePointAt(countryCode, 1) + 127397;
                        char[] firstChars = Character.toChars(first);
                        char[] secondChars = Character.toChars(second);
                        int length = firstChars.length;
                        int length1 = secondChars.length;
                        char[] combined = Arrays.copyOf(firstChars, length + length1);
                        System.arraycopy(secondChars, 0, combined, length, length1);
                        flag = new String(combined);
                    }
                    LocaleTable table = CountryNames.table;
                    String name = CountryNames.Lookup.nameFor(code.getValue());
                    // listOfNotNull drops a missing name, leaving just the flag. Otherwise the
                    // padded name follows the flag with no separator.
                    return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{flag, name != null ? MessageFormatter.concat("  ", name, "  ") : null}), "", "", "", -1, "...", null);
                }
        }
    }
}
