/*
 * Holds a non-null Base64 string and decodes it to bytes or to a non-negative BigInteger. Decoding
 * takes the text's bytes in CodecCharsets.CHARSET and maps each character through branch-free
 * masks from BitmapUtils. It drops anything outside the alphabet and regroups the remaining 6-bit
 * values into bytes. equals, hashCode and toString all work on the raw text, so "AA==" and "AA"
 * are unequal even though both decode to one zero byte.
 */
package app.codec;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Objects;

public class Base64Value implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String value;

    public Base64Value(String value) {
        // Null is rejected here, so every instance carries a string.
        this.value = Objects.requireNonNull(value);
    }

    public final byte[] decodeBase64() {
        if (value == null || value.isEmpty()) {
            return new byte[0];
        }

        byte[] inputBytes = value.getBytes(CodecCharsets.CHARSET);
        int inputLen = inputBytes.length;
        // Upper bound of floor(6n / 8) bytes for n characters; for example, 8 characters give 6.
        // Padding and skipped characters make the real count smaller, and the array is trimmed
        // when decoding ends.
        long outSizeLong = inputLen * 6L >> 3;
        int outSize = (int) outSizeLong;
        if (outSize != outSizeLong) {
            throw new IllegalArgumentException(outSizeLong + " cannot be cast to int without changing its value.");
        }
        byte[] outputBytes = new byte[outSize];

        int outputIndex = 0;
        int inputIndex = 0;

        while (inputIndex < inputBytes.length) {

            int v = 0;
            int sextetCount = 0;

            // Collects up to four valid characters and skips invalid ones, so one group can span
            // characters that are not adjacent in the text.
            while (sextetCount < 4 && inputIndex < inputLen) {

                byte b = inputBytes[inputIndex++];

                // Branchless lookup accepting both the standard and the URL-safe alphabet;
                // characters outside it decode to -1 and are skipped.
                int isUpper = BitmapUtils.isGreaterMask(b, 64) & BitmapUtils.isLessMask(b, 91);
                int isLower = BitmapUtils.isGreaterMask(b, 96) & BitmapUtils.isLessMask(b, 123);
                int isDigit = BitmapUtils.isGreaterMask(b, 47) & BitmapUtils.isLessMask(b, 58);
                int isPlus = BitmapUtils.isEqualMask(b, 43) | BitmapUtils.isEqualMask(b, 45);
                int isSlash = BitmapUtils.isEqualMask(b, 47) | BitmapUtils.isEqualMask(b, 95);

                // For a valid character exactly one term is non-zero; for example, 'a' (97) gives
                // 97 - 71 = 26 and '5' (53) gives 57. The last term ORs in -1 when no class
                // matched, which the check below then skips.
                int decodedValue = BitmapUtils.selectMask(isUpper, b - 65, 0)
                        | BitmapUtils.selectMask(isLower, b - 71, 0)
                        | BitmapUtils.selectMask(isDigit, b + 4, 0)
                        | BitmapUtils.selectMask(isPlus, 62, 0)
                        | BitmapUtils.selectMask(isSlash, 63, 0)
                        | BitmapUtils.selectMask(isUpper | isLower | isDigit | isPlus | isSlash, 0, -1);

                if (decodedValue >= 0) {
                    // The k-th sextet goes to bit offset 18 - 6k, filling the 24-bit group from
                    // the top.
                    int shift = (18 - sextetCount * 6);
                    v |= decodedValue << shift;
                    ++sextetCount;
                }
            }

            // Two sextets yield one byte, three yield two and four yield three. A lone trailing
            // sextet holds fewer than 8 bits and yields nothing.
            if (sextetCount >= 2) {
                outputBytes[outputIndex++] = (byte) (v >> 16);

                if (sextetCount >= 3) {
                    outputBytes[outputIndex++] = (byte) (v >> 8);

                    if (sextetCount >= 4) {
                        outputBytes[outputIndex++] = (byte) v;
                    }
                }
            }
        }

        return Arrays.copyOf(outputBytes, outputIndex);
    }

    /**
     * Reads the decoded bytes as a big-endian magnitude with positive sign, so the result is never
     * negative and empty text gives zero.
     */
    public final BigInteger toBigInteger() {
        return new BigInteger(1, decodeBase64());
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof Base64Value)
                && value.equals(((Base64Value) o).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return value;
    }
}
