package app.libraryversion;

/**
 * The one detector every library version handler shares; LibraryVersionRegistrar creates it on
 * first use. Written from the registrar's calls.
 */
public final class LibraryVersionDetector {
    public static volatile LibraryVersionDetector instance;
}
