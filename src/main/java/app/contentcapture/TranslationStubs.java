/*
 * Exposes a static reset hook; no state exists here for it to change.
 */
package app.contentcapture;

public final class TranslationStubs {
    // Does nothing.
    public static void reset() {
    }
}
