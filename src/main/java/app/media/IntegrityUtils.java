/*
 * Static helpers that pad number-like strings with a leading zero and compare two ints. A third
 * helper turns bitmasks of seen and required serialized fields into a MissingFieldException that
 * names each absent field.
 */
package app.media;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.MissingFieldException;
import strings.StringUtils;

import androidx.fragment.app.M_2;

import java.util.ArrayList;

public final class IntegrityUtils {

    // Prepends "0" unless the input is empty, starts with '0', or starts with '1'
    // (a leading "1" is only prefixed when followed by a digit above 2).
    public static final String normalizeInput(String s) {
        Intrinsics.checkNotNullParameter(s, "input");
        String normalized = null;
        String candidate = "0".concat(s);
        // Traced examples: "5" becomes "05", "13" becomes "013", and "12", "07" and an empty
        // string come back unchanged. "1a" throws because its second character is not a decimal
        // digit.
        if (StringUtils.isEmpty(s) || s.charAt(0) == '0' || s.charAt(0) == '1') {
            // A lone "1" skips the digit check because its length is 1, so it is returned
            // unchanged.
            if (s.length() > 1 && s.charAt(0) == '1') {
                char c = s.charAt(1);
                int digit = Character.digit((int) c, 10);
                if (digit < 0) {
                    throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
                }
                if (digit > 2) {
                    normalized = candidate;
                }
            }
        } else {
            normalized = candidate;
        }
        return normalized != null ? normalized : s;
    }

    public static final boolean intsEqual(int i, int i2) {
        return i == i2;
    }

    public static final void throwMissingFields(int i, int i2, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        ArrayList missing = new ArrayList();
        // Bits required in i2 but not present in i mark the missing element indices
        int mask = i2 & ~i;
        // Each bit position maps directly to the descriptor's element index, and all 32 positions
        // of the int are tested.
        for (int index = 0; index < 32; index++) {
            if ((mask & 1) != 0) {
                missing.add(serialDescriptor.getElementName(index));
            }
            mask >>>= 1;
        }
        String name = serialDescriptor.getSerialName();
        Intrinsics.checkNotNullParameter(name, "serialName");
        // Exactly one missing name gives the singular message. Zero or several names give the
        // plural form, so an empty mask still throws, with an empty list.
        String message = missing.size() == 1
                ? M_2.a(new StringBuilder("Field '"), (String) missing.get(0),
                "' is required for type with serial name '", name, "', but it was missing")
                : "Fields " + missing + " are required for type with serial name '" + name + "', but they were missing";
        // This method never returns normally, because every path ends in this throw.
        throw new MissingFieldException(missing, message, null);
    }
}
