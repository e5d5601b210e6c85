package util;

/** Stand-in for a short-named string helper of the Kotlin compiler's output: {@code format} appends the number to the text. */
public final class ComposeSlotWriter {
    private ComposeSlotWriter() {
    }

    public static String format(int value, String text) {
        return text + value;
    }
}
