/*
 * Encodes bytes as unpadded Base64 text in the alphabet of BitmapUtils.encodeSextet, where '-'
 * stands for 62 and '_' for 63, and wraps the text in a Base64Value. That class's decodeBase64
 * accepts this alphabet and turns the text back into bytes.
 */
package app.codec;

public final class Base64Encoded extends Base64Value {

    public Base64Encoded(String value) {
        super(value);
    }

    public static Base64Encoded encode(byte[] bytes) {
        int lastByteBits = 0;
        int length = bytes != null ? bytes.length : 0;
        String encoded;
        // A null array is handled like an empty one and yields the empty string.
        if (length == 0) {
            encoded = "";
        } else {
            // Each full group of 3 bytes becomes 4 characters and a tail of r bytes becomes r + 1
            // characters, with no '=' padding. For 5 bytes, groups = 1 and outputLength = 4 + 2 +
            // 1 = 7.
            int groups = length / 3;
            int groupedLength = groups * 3;
            int outputLength;
            if (length == 0) {
                outputLength = 0;
            } else {
                outputLength = groups << 2;
                int remainder = length % 3;
                if (remainder != 0) {
                    outputLength = outputLength + remainder + 1;
                }
            }
            byte[] output = new byte[outputLength];
            int inputIndex = 0;
            int outputIndex = 0;
            while (inputIndex < groupedLength) {
                // Packs three bytes big-endian into 24 bits, then takes four 6-bit slices from the
                // top down. Masking each byte with 0xff stops a negative byte from sign-extending
                // over the higher bits.
                int group = (bytes[inputIndex] & 0xff) << 16
                        | (bytes[inputIndex + 1] & 0xff) << 8
                        | bytes[inputIndex + 2] & 0xff;
                inputIndex += 3;
                output[outputIndex] = BitmapUtils.encodeSextet(group >>> 18 & 0x3f);
                output[outputIndex + 1] = BitmapUtils.encodeSextet(group >>> 12 & 0x3f);
                output[outputIndex + 2] = BitmapUtils.encodeSextet(group >>> 6 & 0x3f);
                output[outputIndex + 3] = BitmapUtils.encodeSextet(group & 0x3f);
                outputIndex += 4;
            }
            // Remaining one or two bytes are written without padding.
            int tail = length - groupedLength;
            if (tail > 0) {
                // The first tail byte sits at bits 17..10 and an optional second byte at bits
                // 9..2, matching the 18-bit layout of the slices below. One byte fills two
                // characters (bits 17..6) and two bytes fill three characters (all 18 bits).
                int bits = (bytes[groupedLength] & 0xff) << 10;
                if (tail == 2) {
                    lastByteBits = (bytes[length - 1] & 0xff) << 2;
                }
                bits |= lastByteBits;
                if (tail == 2) {
                    output[outputLength - 3] = BitmapUtils.encodeSextet(bits >> 12);
                    output[outputLength - 2] = BitmapUtils.encodeSextet(bits >>> 6 & 0x3f);
                    output[outputLength - 1] = BitmapUtils.encodeSextet(bits & 0x3f);
                } else {
                    output[outputLength - 2] = BitmapUtils.encodeSextet(bits >> 12);
                    output[outputLength - 1] = BitmapUtils.encodeSextet(bits >>> 6 & 0x3f);
                }
            }
            encoded = new String(output, CodecCharsets.CHARSET);
        }
        return new Base64Encoded(encoded);
    }

    /**
     * Wraps existing text without checking it, and maps null to null because the constructor would
     * reject it.
     */
    public static Base64Encoded fromString(String base64) {
        return base64 == null ? null : new Base64Encoded(base64);
    }

    /**
     * Matches only another Base64Encoded holding the same text; hashCode is inherited from the
     * string.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Base64Encoded)
                && value.equals(((Base64Value) obj).value);
    }
}
