package app.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in: the JOSE library's standard charset under the name the base64 values ({@code Base64Value}, {@code Base64Encoded}) read. */
public final class CodecCharsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CodecCharsets() {
    }
}
