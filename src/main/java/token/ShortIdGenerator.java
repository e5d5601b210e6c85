/*
 * Builds a 22-character URL-safe Base64 id from a random UUID with fixed bits forced into its
 * first byte.
 */
package token;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortIdGenerator {

    /**
     * 0x70, ORed into the first byte so its top four bits always read 0111.
     */
    public static final byte versionBits = Byte.parseByte("01110000", 2);
    /**
     * 0x0F, which keeps only the low four bits of the first byte.
     */
    public static final byte lowNibbleMask = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();

        // 17 bytes instead of 16 leaves a spare final byte to hold the original first byte.
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] newUUID = byteBuffer.array();
        // The spare last byte keeps the original first byte before its high bits are replaced.
        newUUID[16] = newUUID[0];
        newUUID[0] = (byte) ((newUUID[0] & lowNibbleMask) | versionBits);
        String shortId = new String(Base64.encode(newUUID, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset());

        // 17 bytes encode to 23 characters; cutting to 22 keeps 132 bits, the 128 UUID-sized bits
        // plus the top four bits of the spare byte. Because byte 0 starts with 0111, the first
        // character is always one of c, d, e or f.
        return shortId.substring(0, 22);
    }
}
