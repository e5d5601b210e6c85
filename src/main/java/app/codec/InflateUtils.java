/*
 * Decompresses raw DEFLATE data, without a zlib header or checksum, into a new byte array, reading
 * 1024 bytes at a time until the stream reports no more.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class InflateUtils {

    public static byte[] inflate(byte[] compressedData) throws IOException {
        InflaterInputStream inflaterInputStream = null;
        Inflater inflater = null;
        try {
            // nowrap = true makes the inflater expect raw DEFLATE rather than zlib-wrapped input.
            inflater = new Inflater(true);
            inflaterInputStream = new InflaterInputStream(new ByteArrayInputStream(compressedData), inflater);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            while (true) {
                int bytesRead = inflaterInputStream.read(buffer);
                if (bytesRead <= 0) {
                    return byteArrayOutputStream.toByteArray();
                }
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

        } finally {
            // The inflater is ended separately from closing the stream, so its native memory is
            // released even when reading throws.
            if (inflaterInputStream != null) {
                inflaterInputStream.close();
            }
            if (inflater != null) {
                inflater.end();
            }
        }
    }
}
