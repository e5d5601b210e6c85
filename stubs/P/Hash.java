package P;

/** Stand-in for the short-named hash helper the files fold fields with: {@code combine} adds the text's hash, then multiplies. */
public final class Hash {
    private Hash() {
    }

    public static int combine(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }
}
