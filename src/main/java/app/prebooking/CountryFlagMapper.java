/*
 * Function1 with two behaviours chosen by selectorIndex. Index 0 answers false for any non-null
 * d2_2. Every other index turns a Country into a label made of a flag, a space and the country
 * name. The flag comes from the two-character country code, and codes of any other length get a
 * globe instead.
 */
package app.prebooking;

import R.d2_2;
import country.Country;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CountryFlagMapper implements Function1 {
    public final int selectorIndex;

    public CountryFlagMapper(int selectorIndex) {
        this.selectorIndex = selectorIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selectorIndex) {
            case 0:
                Intrinsics.checkNotNullParameter((d2_2) obj, "it");
                return Boolean.FALSE;
            default:
                Country country = (Country) obj;
                Intrinsics.checkNotNullParameter(country, "country");
                String countryCode = country.getCode().getValue();
                Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                String flagEmoji;
                // A three-letter or empty code takes this branch.
                if (countryCode.length() != 2) {
                    flagEmoji = "🌐";
                } else {
                    // Shifts 'A'..'Z' onto the regional indicator symbols starting at U+1F1E6.
                    int codePoint1 = Character.codePointAt(countryCode, 0) + 127397;
                    // Example: for GB, G (71) becomes U+1F1EC and B (66) becomes U+1F1E7, a pair
                    // that renders as one flag.
                    int codePoint2 = Character.codePointAt(countryCode, 1) + 127397;
                    char[] chars1 = Character.toChars(codePoint1);
                    Intrinsics.checkNotNullExpressionValue(chars1, "toChars(...)");
                    char[] chars2 = Character.toChars(codePoint2);
                    Intrinsics.checkNotNullExpressionValue(chars2, "toChars(...)");
                    // Code points above U+FFFF take two chars each, so the arrays are joined by
                    // their real lengths.
                    char[] flagChars = Arrays.copyOf(chars1, chars1.length + chars2.length);
                    System.arraycopy(chars2, 0, flagChars, chars1.length, chars2.length);
                    Intrinsics.checkNotNull(flagChars);
                    flagEmoji = new String(flagChars);
                }
                return new StringBuilder(flagEmoji).append(" ").append(country.getName()).toString();
        }
    }
}
