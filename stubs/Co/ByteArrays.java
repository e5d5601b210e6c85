package Co;

/** Stand-in for the short-named byte-array helpers of a crypto library: {@code copy} hands on to the array's clone. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }
}
